/*
 * Holds keys plus six String validation values as flat fields, each behind a getter and setter.
 * There is no explicit constructor, so all fields start null. The three formula fields and the
 * three formulaca fields are stored separately, and no method here combines or evaluates them.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

public class ValidaFormulasTD {
    private String aluno;
    private String disciplina;
    private String turma;
    private BigDecimal ano;
    private BigDecimal semestre;
    /**
     * Each of the six values is independent; setting valida_formula1 has no effect on
     * valida_formulaca1 or any other field.
     */
    private String valida_formula1;
    private String valida_formula2;
    private String valida_formula3;
    private String valida_formulaca1;
    private String valida_formulaca2;
    private String valida_formulaca3;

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

    public String getValida_formula1() {
        return valida_formula1;
    }

    /**
     * These setters assign without this. because the parameter names are camelCase and differ from
     * the underscored fields, so no shadowing occurs.
     */
    public void setValida_formula1(String validaFormula1) {
        valida_formula1 = validaFormula1;
    }

    public String getValida_formula2() {
        return valida_formula2;
    }

    public void setValida_formula2(String validaFormula2) {
        valida_formula2 = validaFormula2;
    }

    public String getValida_formula3() {
        return valida_formula3;
    }

    public void setValida_formula3(String validaFormula3) {
        valida_formula3 = validaFormula3;
    }

    public String getValida_formulaca1() {
        return valida_formulaca1;
    }

    public void setValida_formulaca1(String validaFormulaca1) {
        valida_formulaca1 = validaFormulaca1;
    }

    public String getValida_formulaca2() {
        return valida_formulaca2;
    }

    public void setValida_formulaca2(String validaFormulaca2) {
        valida_formulaca2 = validaFormulaca2;
    }

    public String getValida_formulaca3() {
        return valida_formulaca3;
    }

    public void setValida_formulaca3(String validaFormulaca3) {
        valida_formulaca3 = validaFormulaca3;
    }
}
