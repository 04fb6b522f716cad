/*
 * Holds the values of one row as an embeddable JPA value in which all seventeen columns together
 * form the identity. Each field is exposed through a getter that carries its @Column mapping, so
 * the persistence provider reads and writes the columns through these properties. One constructor
 * fills only the fields whose columns are declared non-null, and the other fills all of them.
 * equals and hashCode visit the same seventeen properties in the same order, so instances with
 * equal values compare equal and hash alike, as a composite key must.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * JPA requires an embedded key class to be Serializable and to define value-based equals and
 * hashCode, which this class does below.
 */
@Embeddable
public class EntTurmaNivelId implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats differently compiled copies of this class as
     * compatible as long as the field layout they share matches.
     */
    private static final long serialVersionUID = 1L;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;
    private char especial;
    private String turno;
    private String curso;
    /**
     * Wrapper types here and below back nullable columns, so null stands for SQL NULL and is
     * handled explicitly in equals and hashCode.
     */
    private Short serie;
    private String curriculo;
    private String faculdade;
    private String nivel;
    private Integer numNivel;
    /**
     * Date is mutable, and the getter returns the stored reference itself. Changing that object
     * from outside changes this key's equals result and hashCode while it sits in a hash-based
     * collection.
     */
    private Date dtInicio;
    private Date dtFim;
    private Long numAlunos;
    private char verificaHorario;
    private Character temHorario;

    /**
     * The provider needs this no-arg constructor to create the key before filling it through the
     * setters.
     */
    public EntTurmaNivelId() {
    }

    /**
     * Sets exactly the nine fields whose columns are declared nullable = false. The eight optional
     * fields (curso through numNivel, numAlunos, temHorario) stay null.
     */
    public EntTurmaNivelId(short ano, byte semestre, String disciplina,
            String turma, char especial, String turno, Date dtInicio,
            Date dtFim, char verificaHorario) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
        this.especial = especial;
        this.turno = turno;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.verificaHorario = verificaHorario;
    }

    /**
     * Sets every field. Null is accepted for each object-typed argument, but only the
     * wrapper-typed ones map to nullable columns.
     */
    public EntTurmaNivelId(short ano, byte semestre, String disciplina,
            String turma, char especial, String turno, String curso, Short serie,
            String curriculo, String faculdade, String nivel,
            Integer numNivel, Date dtInicio, Date dtFim, Long numAlunos,
            char verificaHorario, Character temHorario) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
        this.especial = especial;
        this.turno = turno;
        this.curso = curso;
        this.serie = serie;
        this.curriculo = curriculo;
        this.faculdade = faculdade;
        this.nivel = nivel;
        this.numNivel = numNivel;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.numAlunos = numAlunos;
        this.verificaHorario = verificaHorario;
        this.temHorario = temHorario;
    }

    /**
     * A short holds up to 32767, which covers the four-digit precision declared for the column.
     */
    @Column(name = "ano", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * A byte ranges from -128 to 127, which covers the two-digit precision of the column.
     */
    @Column(name = "semestre", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "disciplina", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "turma", nullable = false, length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * A single-character column mapped to a primitive char, so a null in the database cannot be
     * represented here.
     */
    @Column(name = "especial", nullable = false, length = 1)
    public char getEspecial() {
        return this.especial;
    }

    public void setEspecial(char especial) {
        this.especial = especial;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "curso", length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "serie", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

    @Column(name = "curriculo", length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "faculdade", length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "nivel", length = 20)
    public String getNivel() {
        return this.nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    @Column(name = "num_nivel")
    public Integer getNumNivel() {
        return this.numNivel;
    }

    public void setNumNivel(Integer numNivel) {
        this.numNivel = numNivel;
    }

    @Column(name = "dt_inicio", nullable = false, length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Column(name = "dt_fim", nullable = false, length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    @Column(name = "num_alunos", precision = 10, scale = 0)
    public Long getNumAlunos() {
        return this.numAlunos;
    }

    public void setNumAlunos(Long numAlunos) {
        this.numAlunos = numAlunos;
    }

    /**
     * Like especial, a one-character non-null column held as a primitive char.
     */
    @Column(name = "verifica_horario", nullable = false, length = 1)
    public char getVerificaHorario() {
        return this.verificaHorario;
    }

    public void setVerificaHorario(char verificaHorario) {
        this.verificaHorario = verificaHorario;
    }

    /**
     * Unlike verificaHorario, this one-character column is nullable, hence the Character wrapper.
     */
    @Column(name = "tem_horario", length = 1)
    public Character getTemHorario() {
        return this.temHorario;
    }

    public void setTemHorario(Character temHorario) {
        this.temHorario = temHorario;
    }

    /**
     * Compares all seventeen properties through their getters. Any instance of this class or a
     * subclass can match.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EntTurmaNivelId)) {
            return false;
        }
        EntTurmaNivelId castOther = (EntTurmaNivelId) other;

        // Primitives compare by value with ==. For each object-typed property, == first catches
        // two nulls or the same reference; otherwise both must be non-null and equals decides. So
        // a null and a non-null value never match, and two distinct Integer or Long objects
        // holding the same number still match. Date.equals compares millisecond instants.
        return (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina())
                || (this.getDisciplina() != null
                && castOther.getDisciplina() != null
                && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma())
                || (this.getTurma() != null
                && castOther.getTurma() != null
                && this.getTurma().equals(castOther.getTurma())))
                && (this.getEspecial() == castOther.getEspecial())
                && ((this.getTurno() == castOther.getTurno())
                || (this.getTurno() != null
                && castOther.getTurno() != null
                && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurso() == castOther.getCurso())
                || (this.getCurso() != null
                && castOther.getCurso() != null
                && this.getCurso().equals(castOther.getCurso())))
                && ((this.getSerie() == castOther.getSerie())
                || (this.getSerie() != null
                && castOther.getSerie() != null
                && this.getSerie().equals(castOther.getSerie())))
                && ((this.getCurriculo() == castOther.getCurriculo())
                || (this.getCurriculo() != null
                && castOther.getCurriculo() != null
                && this.getCurriculo().equals(castOther.getCurriculo())))
                && ((this.getFaculdade() == castOther.getFaculdade())
                || (this.getFaculdade() != null
                && castOther.getFaculdade() != null
                && this.getFaculdade().equals(castOther.getFaculdade())))
                && ((this.getNivel() == castOther.getNivel())
                || (this.getNivel() != null
                && castOther.getNivel() != null
                && this.getNivel().equals(castOther.getNivel())))
                && ((this.getNumNivel() == castOther.getNumNivel())
                || (this.getNumNivel() != null
                && castOther.getNumNivel() != null
                && this.getNumNivel().equals(castOther.getNumNivel())))
                && ((this.getDtInicio() == castOther.getDtInicio())
                || (this.getDtInicio() != null
                && castOther.getDtInicio() != null
                && this.getDtInicio().equals(castOther.getDtInicio())))
                && ((this.getDtFim() == castOther.getDtFim())
                || (this.getDtFim() != null
                && castOther.getDtFim() != null
                && this.getDtFim().equals(castOther.getDtFim())))
                && ((this.getNumAlunos() == castOther.getNumAlunos())
                || (this.getNumAlunos() != null
                && castOther.getNumAlunos() != null
                && this.getNumAlunos().equals(castOther.getNumAlunos())))
                && (this.getVerificaHorario() == castOther.getVerificaHorario())
                && ((this.getTemHorario() == castOther.getTemHorario())
                || (this.getTemHorario() != null
                && castOther.getTemHorario() != null
                && this.getTemHorario().equals(castOther.getTemHorario())));
    }

    /**
     * Folds each property in the order equals uses: start at 17, then multiply by 37 and add the
     * property's hash. Ints wrap on overflow, which only changes the spread of hashes. For
     * example, ano 2010 gives 37*17+2010 = 2639, then semestre 1 gives 37*2639+1 = 97644, and so
     * on.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // The cast sign-extends the short, so a negative value adds a negative amount.
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        // A null property adds 0. This matches equals, where two nulls are equal.
        result = 37 * result + (getDisciplina() == null ? 0
                : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        // A char is added as its UTF-16 code unit, so 'A' adds 65.
        result = 37 * result + this.getEspecial();
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getSerie() == null ? 0 : this.getSerie().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0
                : this.getCurriculo().hashCode());
        result = 37 * result + (getFaculdade() == null ? 0
                : this.getFaculdade().hashCode());
        result = 37 * result + (getNivel() == null ? 0 : this.getNivel().hashCode());
        result = 37 * result + (getNumNivel() == null ? 0
                : this.getNumNivel().hashCode());
        result = 37 * result + (getDtInicio() == null ? 0
                : this.getDtInicio().hashCode());
        result = 37 * result + (getDtFim() == null ? 0 : this.getDtFim().hashCode());
        result = 37 * result + (getNumAlunos() == null ? 0
                : this.getNumAlunos().hashCode());
        // Like especial, the primitive char is added by its code unit value.
        result = 37 * result + this.getVerificaHorario();
        result = 37 * result + (getTemHorario() == null ? 0
                : this.getTemHorario().hashCode());
        // Equal instances always produce the same result because the same getters feed both
        // methods, but different keys may collide.
        return result;
    }
}
