/*
 * Reads and writes four string settings of the "FIES" group through the inherited getString and
 * put, with one literal key per getter–setter pair. The keys do not follow the method names;
 * getTipoLancamentoDividaFies, for example, uses "tipo_lanc_divida_fies". Renaming a key means
 * changing both strings of its pair.
 */
package techne.lyceum.configuracoes;

public class ConfigFies extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "FIES";
    }

    /**
     * The value is stored under "responsavel_financeiro_fies", which is spelled differently from
     * the method name, so search by the key when tracing uses.
     */
    public String getResponsalFinanFies() {
        return getString("responsavel_financeiro_fies");
    }

    public void setResponsalFinanFies(String responsalFinanFies) {
        put("responsavel_financeiro_fies", responsalFinanFies);

    }

    public String getTipoBolsaFies() {
        return getString("tipo_bolsa_fies");
    }

    public void setTipoBolsaFies(String tipoBolsaFies) {
        put("tipo_bolsa_fies", tipoBolsaFies);

    }

    public String getTipoLancamentoDividaFies() {
        return getString("tipo_lanc_divida_fies");
    }

    public void setTipoLancamentoDividaFies(String tipoLancamentoDividaFies) {
        put("tipo_lanc_divida_fies", tipoLancamentoDividaFies);

    }

    public String getTipoRecebimentoEspecialFies() {
        return getString("tipo_recebimento_especial_fies");
    }

    public void setTipoRecebimentoEspecialFies(String tipoRecebimentoEspecialFies) {
        put("tipo_recebimento_especial_fies", tipoRecebimentoEspecialFies);
    }
}
