package config
interface AdConfig { val isEnabled: Boolean; val adNetwork: com.lorrafen.ads.AdNetwork }
