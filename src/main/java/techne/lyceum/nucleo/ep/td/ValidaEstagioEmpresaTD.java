/*
 * Bundles one set of values as flat fields with a getter and setter each: identifying keys, detail
 * values, and a valido and msg pair. There is no explicit constructor, so every field starts null.
 * No method here computes valido or msg from the other fields, so they stay null until a caller
 * sets them.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

public class ValidaEstagioEmpresaTD {
    /**
     * aluno, disciplina, turma, ano and semestre are kept as separate fields, and nothing here
     * checks that they are filled in together.
     */
    private String aluno;
    private String disciplina;
    private String turma;
    /**
     * ano and semestre are BigDecimal, so equals also compares scale: 2 and 2.0 differ under
     * equals but match under compareTo.
     */
    private BigDecimal ano;
    private BigDecimal semestre;
    private String estagio_trab;
    private BigDecimal chave;
    private String empresa;
    private String comp_seguro;
    private String apolice;
    /**
     * salario and moeda are independent fields; nothing links an amount to its currency text, so a
     * caller can set one without the other.
     */
    private BigDecimal salario;
    private String moeda;
    private String tipo_remuneracao;
    private String extra_curricular;
    private BigDecimal protocolo;
    private String supervisor;
    private String funcao;
    private String cargo;
    private String email;
    private BigDecimal carga_horaria;
    /**
     * The Date setter keeps the caller's object rather than a copy, so changes to that object
     * later show through getData_protocolo.
     */
    private Date data_protocolo;
    /**
     * valido is a String rather than a boolean, so callers decide the result by comparing text,
     * and a null here means it was never set.
     */
    private String valido;
    private String msg;

    public String getAluno() {
        return aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    public String getDisciplina() {
        return disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    public String getTurma() {
        return turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    public BigDecimal getAno() {
        return ano;
    }

    public void setAno(BigDecimal ano) {
        this.ano = ano;
    }

    public BigDecimal getSemestre() {
        return semestre;
    }

    public void setSemestre(BigDecimal semestre) {
        this.semestre = semestre;
    }

    public String getEstagio_trab() {
        return estagio_trab;
    }

    public void setEstagio_trab(String estagio_trab) {
        this.estagio_trab = estagio_trab;
    }

    public BigDecimal getChave() {
        return chave;
    }

    public void setChave(BigDecimal chave) {
        this.chave = chave;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getComp_seguro() {
        return comp_seguro;
    }

    public void setComp_seguro(String comp_seguro) {
        this.comp_seguro = comp_seguro;
    }

    public String getApolice() {
        return apolice;
    }

    public void setApolice(String apolice) {
        this.apolice = apolice;
    }

    public BigDecimal getSalario() {
        return salario;
    }

    public void setSalario(BigDecimal salario) {
        this.salario = salario;
    }

    public String getMoeda() {
        return moeda;
    }

    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    public String getTipo_remuneracao() {
        return tipo_remuneracao;
    }

    public void setTipo_remuneracao(String tipo_remuneracao) {
        this.tipo_remuneracao = tipo_remuneracao;
    }

    public String getExtra_curricular() {
        return extra_curricular;
    }

    public void setExtra_curricular(String extra_curricular) {
        this.extra_curricular = extra_curricular;
    }

    public BigDecimal getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(BigDecimal protocolo) {
        this.protocolo = protocolo;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public BigDecimal getCarga_horaria() {
        return carga_horaria;
    }

    public void setCarga_horaria(BigDecimal carga_horaria) {
        this.carga_horaria = carga_horaria;
    }

    public Date getData_protocolo() {
        return data_protocolo;
    }

    public void setData_protocolo(Date data_protocolo) {
        this.data_protocolo = data_protocolo;
    }

    public String getValido() {
        return valido;
    }

    public void setValido(String valido) {
        this.valido = valido;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
