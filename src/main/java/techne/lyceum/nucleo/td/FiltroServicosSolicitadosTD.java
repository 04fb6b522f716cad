/*
 * Holds the search criteria for requested services as sixteen independent fields, each with a
 * plain getter and setter. No constructor is declared, so a new instance starts with every field
 * null. Nothing in the class checks a value or relates one field to another: callers read back
 * exactly what they set, and what null or empty means is decided by the code that consumes the
 * filter.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class FiltroServicosSolicitadosTD {

    private String codAluno;
    private String codSolicServico;
    /**
     * codDocente is a String here, while FiltroTurmasCoordenadorTD keeps its codDocente as a Long,
     * so a value moved between the two filters has to be converted.
     */
    private String codDocente;
    private String unidadeEnsino;
    private String codUnidadeFisica;
    private String codCurso;
    /**
     * The two dates are stored independently. No check keeps dataInicial on or before dataFinal,
     * and either one may be null while the other is set.
     */
    private Date dataInicial;
    private Date dataFinal;
    private String codServico;
    private String periodoCorrespondePagamento;
    private String statusAndamento;
    /**
     * matriculaAtiva and apenasConsulta are Strings, not booleans. Any text, including empty or
     * null, passes through unchanged, and the accepted values are settled wherever the filter is
     * read.
     */
    private String matriculaAtiva;
    private String codUsuario;
    private String apenasConsulta;
    private String turma;
    private String tipoServico;

    public String getCodAluno() {
        return codAluno;
    }

    public void setCodAluno(String codAluno) {
        this.codAluno = codAluno;
    }

    public String getCodSolicServico() {
        return codSolicServico;
    }

    public void setCodSolicServico(String codSolicServico) {
        this.codSolicServico = codSolicServico;
    }

    public String getCodDocente() {
        return codDocente;
    }

    public void setCodDocente(String codDocente) {
        this.codDocente = codDocente;
    }

    public String getUnidadeEnsino() {
        return unidadeEnsino;
    }

    public void setUnidadeEnsino(String unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    public String getCodUnidadeFisica() {
        return codUnidadeFisica;
    }

    public void setCodUnidadeFisica(String codUnidadeFisica) {
        this.codUnidadeFisica = codUnidadeFisica;
    }

    public String getCodCurso() {
        return codCurso;
    }

    public void setCodCurso(String codCurso) {
        this.codCurso = codCurso;
    }

    public Date getDataInicial() {
        return dataInicial;
    }

    /**
     * Stores the caller's Date reference itself, so a later change to that Date object through the
     * caller also shows through getDataInicial.
     */
    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    /**
     * Keeps the caller's Date reference in the same way as setDataInicial.
     */
    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    public String getCodServico() {
        return codServico;
    }

    public void setCodServico(String codServico) {
        this.codServico = codServico;
    }

    public String getPeriodoCorrespondePagamento() {
        return periodoCorrespondePagamento;
    }

    public void setPeriodoCorrespondePagamento(String periodoCorrespondePagamento) {
        this.periodoCorrespondePagamento = periodoCorrespondePagamento;
    }

    public String getStatusAndamento() {
        return statusAndamento;
    }

    public void setStatusAndamento(String statusAndamento) {
        this.statusAndamento = statusAndamento;
    }

    public String getMatriculaAtiva() {
        return matriculaAtiva;
    }

    public void setMatriculaAtiva(String matriculaAtiva) {
        this.matriculaAtiva = matriculaAtiva;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public String getApenasConsulta() {
        return apenasConsulta;
    }

    public void setApenasConsulta(String apenasConsulta) {
        this.apenasConsulta = apenasConsulta;
    }

    public String getTurma() {
        return turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    public String getTipoServico() {
        return tipoServico;
    }

    public void setTipoServico(String tipoServico) {
        this.tipoServico = tipoServico;
    }
}
