/*
 * Holds the "ged" settings: a type, plus a user, password, data source and URL carrying the onbase
 * suffix. All are strings read and written through getString and put. Each getNome* method returns
 * the bare key that a matching getter and setter use, so callers can address a field by name. The
 * literal in getNome*, the getter and the setter must stay identical.
 */
package techne.lyceum.configuracoes;

public class ConfigGed extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "ged";
    }

    /**
     * Returns the key itself, not the stored value; getTipoGed is the method that reads the value.
     */
    public String getNomeTipoGed() {
        return "tipo_ged";
    }

    public String getNomeUsuarioOnbase() {
        return "usuario_onbase";
    }

    public String getNomeSenhaOnbase() {
        return "senha_onbase";
    }

    public String getNomeDataSourceOnbase() {
        return "data_source_onbase";
    }

    public String getNomeUrlOnbase() {
        return "url_onbase";
    }

    public String getTipoGed() {
        return getString("tipo_ged");
    }

    public void setTipoGed(String tipoGed) {
        put("tipo_ged", tipoGed);
    }

    public String getUsuarioOnbase() {
        return getString("usuario_onbase");
    }

    public void setUsuarioOnbase(String usuario) {
        put("usuario_onbase", usuario);
    }

    public String getSenhaOnbase() {
        return getString("senha_onbase");
    }

    public void setSenhaOnbase(String senha) {
        put("senha_onbase", senha);
    }

    public String getDataSourceOnbase() {
        return getString("data_source_onbase");
    }

    public void setDataSourceOnbase(String dataSource) {
        put("data_source_onbase", dataSource);
    }

    public String getUrlOnbase() {
        return getString("url_onbase");
    }

    public void setUrlOnbase(String url) {
        put("url_onbase", url);
    }
}
