/*
 * Settings for the "IngressoSecretariaGeral" group, mostly S/N flags. Each flag getter calls
 * getString with "S" as a second argument, and each flag setter passes the value through sn before
 * put. The numeric fields ano and periodo go through getShort, getByte and put with no sn call.
 * The one code-generation option passes "CPF" as its second argument and is stored as given. Every
 * key is repeated as a literal in its getter–setter pair.
 */
package techne.lyceum.configuracoes;

/**
 * Configurações relacionada com o cadastrar aluno no Lyceum dos ingressantes
 * através da Secretaria Geral
 */
public class ConfigIngressoSecretariaGeral extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "IngressoSecretariaGeral";
    }

    /**
     * Indica se habilita a aba de responsável pai
     */
    public String getHabilitaPai() {
        return getString("habilita_pai", "S");
    }

    /**
     * Goes through sn before put, as every flag setter in this class does; getHabilitaPai reads
     * the same "habilita_pai" key back.
     */
    public void setHabilitaPai(String habilitaPai) {
        put("habilita_pai", sn(habilitaPai));
    }

    /**
     * Indica se habilita a aba de responsável mãe
     */
    public String getHabilitaMae() {
        return getString("habilita_mae", "S");
    }

    public void setHabilitaMae(String habilitaMae) {
        put("habilita_mae", sn(habilitaMae));
    }

    /**
     * Indica se habilita a aba de outro responsável
     */
    public String getHabilitaOutroResponsavel() {
        return getString("habilita_outro_responsavel", "S");
    }

    public void setHabilitaOutroResponsavel(String habilitaOutroResponsavel) {
        put("habilita_outro_responsavel", sn(habilitaOutroResponsavel));
    }

    /**
     * Indica se exige os dados do responsável legal
     */
    public String getExigeResponsavelLegal() {
        return getString("exige_responsavel_legal", "S");
    }

    public void setExigeResponsavelLegal(String exigeResponsavelLegal) {
        put("exige_responsavel_legal", sn(exigeResponsavelLegal));
    }

    /**
     * The year is held as a Short, so only values from -32768 to 32767 can be passed in, and put
     * receives it without sn.
     */
    public Short getAno() {
        return getShort("ano");
    }

    public void setAno(Short ano) {
        put("ano", ano);
    }

    /**
     * The period is held as a Byte, with a range of -128 to 127, so a value such as 200 cannot be
     * passed to setPeriodo at all.
     */
    public Byte getPeriodo() {
        return getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        put("periodo", periodo);
    }

    /**
     * Indica se no cadastro de alunos vai aparecer o item Disciplinas extras
     */
    public String getHabilitaDisciplinasExtras() {
        return getString("habilita_disciplinas_extras", "S");
    }

    public void setHabilitaDisciplinasExtras(String habilitaDisciplinasExtras) {
        put("habilita_disciplinas_extras", sn(habilitaDisciplinasExtras));
    }

    public String getHabilitaFinanceiro() {
        return getString("habilita_financeiro", "S");
    }

    public void setHabilitaFinanceiro(String habilitaFinanceiro) {
        put("habilita_financeiro", sn(habilitaFinanceiro));
    }

    public String getHabilitaBolsa() {
        return getString("habilita_bolsa", "S");
    }

    public void setHabilitaBolsa(String habilitaBolsa) {
        put("habilita_bolsa", sn(habilitaBolsa));
    }

    public String getHabilitaContrato() {
        return getString("habilita_contrato", "S");
    }

    public void setHabilitaContrato(String habilitaContrato) {
        put("habilita_contrato", sn(habilitaContrato));
    }

    public String getHabilitaBoleto() {
        return getString("habilita_boleto", "S");
    }

    public void setHabilitaBoleto(String habilitaBoleto) {
        put("habilita_boleto", sn(habilitaBoleto));
    }

    public String getHabilitaRequerimento() {
        return getString("habilita_requerimento", "S");
    }

    public void setHabilitaRequerimento(String habilitaRequerimento) {
        put("habilita_requerimento", sn(habilitaRequerimento));
    }

    public String getTurmaObrigatoria() {
        return getString("turma_obrigatoria", "S");
    }

    public void setTurmaObrigatoria(String turmaObrigatoria) {
        put("turma_obrigatoria", sn(turmaObrigatoria));
    }

    /**
     * Unlike the flags, this getter passes "CPF" rather than "S" as the second getString argument.
     */
    public String getGerarCodigoRespFinan() {
        return getString("gerar_codigo_resp_finan", "CPF");
    }

    /**
     * The only String setter in this class that does not call sn; the argument goes straight to
     * put.
     */
    public void setGerarCodigoRespFinan(String gerarCodigoRespFinan) {
        put("gerar_codigo_resp_finan", gerarCodigoRespFinan);
    }

    public String getEnsinoBasico() {
        return getString("ensino_basico", "S");
    }

    /**
     * The last flag of the group; like the others, it is filtered through sn on write and read
     * with "S" as the second argument.
     */
    public void setEnsinoBasico(String ensinoBasico) {
        put("ensino_basico", sn(ensinoBasico));
    }
}
