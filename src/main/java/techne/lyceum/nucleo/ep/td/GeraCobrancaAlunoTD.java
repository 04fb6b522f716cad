/*
 * Groups 31 independent values as a mutable JavaBean with no behaviour of its own. Every field
 * starts null, and each getter returns exactly what its setter stored. Pairs that look like
 * ranges, such as alunoini and alunofim, mesini_cobranca and mesfim_cobranca, and dt_base_arrasto
 * and dt_limite_arrasto, are stored separately. The class neither orders nor checks them, so code
 * that reads the object must cope with a reversed pair or with one half set and the other null.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

public class GeraCobrancaAlunoTD {
    private String unidade;
    private BigDecimal ano_cobranca;
    /**
     * The year and month values are BigDecimal, so turning them into an int needs a conversion.
     * intValueExact throws ArithmeticException for a fractional value such as 3.5, while intValue
     * drops the fraction and returns 3.
     */
    private BigDecimal mesini_cobranca;
    private BigDecimal mesfim_cobranca;
    /**
     * A mutable java.util.Date. The setter keeps the caller's instance and the getter returns it,
     * so the caller and this object share one object.
     */
    private Date dtvenc;
    /**
     * A String rather than a boolean, so it may be null, empty or any text. The class does not
     * restrict it to particular flag values.
     */
    private String utiliza_vencimento_pref;
    private String codigo_lanc;
    private BigDecimal lanc_deb;
    private BigDecimal lanc_deb_lote;
    private String grupo_desconto;
    private String grupo_encargo;
    /**
     * Held as text, so if these bounds are compared as a range, the comparison is on strings: "10"
     * sorts before "9".
     */
    private String alunoini;
    private String alunofim;
    private String conj_aluno;
    private String curso;
    private String turno;
    private BigDecimal serie;
    private BigDecimal ano_letivo;
    private BigDecimal per_letivo;
    private String resp_finan;
    private String conj_resp_finan;
    /**
     * Also a free-form String flag with no fixed set of allowed values in this class.
     */
    private String gera_arrasto;
    private String tipo_arrasto;
    private Date dt_base_arrasto;
    /**
     * Independent of dt_base_arrasto. Nothing here requires the limit date to fall after the base
     * date.
     */
    private Date dt_limite_arrasto;
    private String retpermatricula;
    private String unidade_fisica;
    private String depto;
    private String grupo_divida;
    private String cod_lanc_arrasto;
    /**
     * BigDecimal with its own scale. Use compareTo when comparing it with an amount, since 100 and
     * 100.00 differ under equals.
     */
    private BigDecimal vr_limite_arrasto;

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public BigDecimal getAno_cobranca() {
        return ano_cobranca;
    }

    public void setAno_cobranca(BigDecimal anoCobranca) {
        this.ano_cobranca = anoCobranca;
    }

    public BigDecimal getMesini_cobranca() {
        return mesini_cobranca;
    }

    public void setMesini_cobranca(BigDecimal mesiniCobranca) {
        this.mesini_cobranca = mesiniCobranca;
    }

    public BigDecimal getMesfim_cobranca() {
        return mesfim_cobranca;
    }

    public void setMesfim_cobranca(BigDecimal mesfimCobranca) {
        this.mesfim_cobranca = mesfimCobranca;
    }

    public Date getDtvenc() {
        return dtvenc;
    }

    public void setDtvenc(Date dtvenc) {
        this.dtvenc = dtvenc;
    }

    public String getUtiliza_vencimento_pref() {
        return utiliza_vencimento_pref;
    }

    public void setUtiliza_vencimento_pref(String utilizaVencimentoPref) {
        this.utiliza_vencimento_pref = utilizaVencimentoPref;
    }

    public String getCodigo_lanc() {
        return codigo_lanc;
    }

    public void setCodigo_lanc(String codigoLanc) {
        this.codigo_lanc = codigoLanc;
    }

    public BigDecimal getLanc_deb() {
        return lanc_deb;
    }

    public void setLanc_deb(BigDecimal lancDeb) {
        this.lanc_deb = lancDeb;
    }

    public BigDecimal getLanc_deb_lote() {
        return lanc_deb_lote;
    }

    public void setLanc_deb_lote(BigDecimal lancDebLote) {
        this.lanc_deb_lote = lancDebLote;
    }

    public String getGrupo_desconto() {
        return grupo_desconto;
    }

    public void setGrupo_desconto(String grupoDesconto) {
        this.grupo_desconto = grupoDesconto;
    }

    public String getGrupo_encargo() {
        return grupo_encargo;
    }

    public void setGrupo_encargo(String grupoEncargo) {
        this.grupo_encargo = grupoEncargo;
    }

    public String getAlunoini() {
        return alunoini;
    }

    public void setAlunoini(String alunoini) {
        this.alunoini = alunoini;
    }

    public String getAlunofim() {
        return alunofim;
    }

    public void setAlunofim(String alunofim) {
        this.alunofim = alunofim;
    }

    public String getConj_aluno() {
        return conj_aluno;
    }

    public void setConj_aluno(String conjAluno) {
        this.conj_aluno = conjAluno;
    }

    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    public String getTurno() {
        return turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    public BigDecimal getSerie() {
        return serie;
    }

    public void setSerie(BigDecimal serie) {
        this.serie = serie;
    }

    public BigDecimal getAno_letivo() {
        return ano_letivo;
    }

    public void setAno_letivo(BigDecimal anoLetivo) {
        this.ano_letivo = anoLetivo;
    }

    public BigDecimal getPer_letivo() {
        return per_letivo;
    }

    public void setPer_letivo(BigDecimal perLetivo) {
        this.per_letivo = perLetivo;
    }

    public String getResp_finan() {
        return resp_finan;
    }

    public void setResp_finan(String respFinan) {
        this.resp_finan = respFinan;
    }

    public String getConj_resp_finan() {
        return conj_resp_finan;
    }

    public void setConj_resp_finan(String conjRespFinan) {
        this.conj_resp_finan = conjRespFinan;
    }

    public String getGera_arrasto() {
        return gera_arrasto;
    }

    public void setGera_arrasto(String geraArrasto) {
        this.gera_arrasto = geraArrasto;
    }

    public String getTipo_arrasto() {
        return tipo_arrasto;
    }

    public void setTipo_arrasto(String tipoArrasto) {
        this.tipo_arrasto = tipoArrasto;
    }

    public Date getDt_base_arrasto() {
        return dt_base_arrasto;
    }

    /**
     * Keeps the given Date reference without copying, so later changes the caller makes to it also
     * change this field.
     */
    public void setDt_base_arrasto(Date dtBaseArrasto) {
        this.dt_base_arrasto = dtBaseArrasto;
    }

    public Date getDt_limite_arrasto() {
        return dt_limite_arrasto;
    }

    public void setDt_limite_arrasto(Date dtLimiteArrasto) {
        this.dt_limite_arrasto = dtLimiteArrasto;
    }

    public String getRetpermatricula() {
        return retpermatricula;
    }

    public void setRetpermatricula(String retpermatricula) {
        this.retpermatricula = retpermatricula;
    }

    public String getUnidade_fisica() {
        return unidade_fisica;
    }

    public void setUnidade_fisica(String unidadeFisica) {
        this.unidade_fisica = unidadeFisica;
    }

    public String getDepto() {
        return depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    public String getGrupo_divida() {
        return grupo_divida;
    }

    public void setGrupo_divida(String grupoDivida) {
        this.grupo_divida = grupoDivida;
    }

    public String getCod_lanc_arrasto() {
        return cod_lanc_arrasto;
    }

    public void setCod_lanc_arrasto(String codLancArrasto) {
        this.cod_lanc_arrasto = codLancArrasto;
    }

    public BigDecimal getVr_limite_arrasto() {
        return vr_limite_arrasto;
    }

    /**
     * Stores any BigDecimal, including null, negative or zero values, without checking.
     */
    public void setVr_limite_arrasto(BigDecimal vrLimiteArrasto) {
        this.vr_limite_arrasto = vrLimiteArrasto;
    }
}
