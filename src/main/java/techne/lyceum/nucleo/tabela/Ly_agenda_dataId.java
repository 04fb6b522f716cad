package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key over all twelve columns, nullable ones included. Two rows that differ only in
 * usuario, operacao or a date are therefore distinct keys.
 */
@Embeddable
public class Ly_agenda_dataId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String            disciplina;
    private String            turma;
    private Short             ano;
    private Byte              semestre;
    private String            docentes;
    private Byte              dia_semana;
    private Short             aula;
    private Date              dt_inicial;
    private Date              data;
    private String            usuario;
    private String            operacao;
    private Date              dt_final;

    /**
     * JPA and serialization need a no-arg constructor so they can create the key and fill it
     * through the setters.
     */
    public Ly_agenda_dataId() {
    }

    /**
     * Sets only the five columns mapped as not null. The other seven stay null, yet still count in
     * equals and hashCode.
     */
    public Ly_agenda_dataId(String disciplina, String turma, Short ano, Byte semestre, Date dt_inicial) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.dt_inicial = dt_inicial;
    }

    public Ly_agenda_dataId(String disciplina, String turma, Short ano, Byte semestre, String docentes, Byte dia_semana, Short aula,
            Date dt_inicial, Date data, String usuario, String operacao, Date dt_final) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.docentes = docentes;
        this.dia_semana = dia_semana;
        this.aula = aula;
        this.dt_inicial = dt_inicial;
        this.data = data;
        this.usuario = usuario;
        this.operacao = operacao;
        this.dt_final = dt_final;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * Precision 4 allows at most 9999, which fits a Short (max 32767).
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    /**
     * Precision 2 allows at most 99, within Byte's limit of 127.
     */
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "DOCENTES", length = 50)
    public String getDocentes() {
        return this.docentes;
    }

    public void setDocentes(String docentes) {
        this.docentes = docentes;
    }

    @Column(name = "DIA_SEMANA", precision = 1, scale = 0)
    public Byte getDia_semana() {
        return this.dia_semana;
    }

    public void setDia_semana(Byte dia_semana) {
        this.dia_semana = dia_semana;
    }

    /**
     * Precision 3 allows at most 999, well within Short.
     */
    @Column(name = "AULA", precision = 3, scale = 0)
    public Short getAula() {
        return this.aula;
    }

    public void setAula(Short aula) {
        this.aula = aula;
    }

    @Column(name = "DT_INICIAL", nullable = false, length = 23)
    public Date getDt_inicial() {
        return this.dt_inicial;
    }

    public void setDt_inicial(Date dt_inicial) {
        this.dt_inicial = dt_inicial;
    }

    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "USUARIO", length = 20)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "OPERACAO", length = 30)
    public String getOperacao() {
        return this.operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    @Column(name = "DT_FINAL", length = 23)
    public Date getDt_final() {
        return this.dt_final;
    }

    public void setDt_final(Date dt_final) {
        this.dt_final = dt_final;
    }

    /**
     * Every field is compared null-safely through its getter: two nulls match, while a null and a
     * value do not.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof Ly_agenda_dataId)) {
            return false;
        }
        Ly_agenda_dataId castOther = (Ly_agenda_dataId)other;
        // The reference test runs first, so identical or both-null values pass without calling
        // equals on a null.
        if (getDisciplina() != castOther.getDisciplina() && (getDisciplina() == null || castOther.getDisciplina() == null ||
                !getDisciplina().equals(castOther.getDisciplina()))) {
            return false;
        }
        if (getTurma() != castOther.getTurma() && (getTurma() == null || castOther.getTurma() == null ||
                !getTurma().equals(castOther.getTurma()))) {
            return false;
        }
        if (getAno() != castOther.getAno() && (getAno() == null || castOther.getAno() == null ||
                !getAno().equals(castOther.getAno()))) {
            return false;
        }
        if (getSemestre() != castOther.getSemestre() && (getSemestre() == null || castOther.getSemestre() == null ||
                !getSemestre().equals(castOther.getSemestre()))) {
            return false;
        }
        if (getDocentes() != castOther.getDocentes() && (getDocentes() == null || castOther.getDocentes() == null ||
                !getDocentes().equals(castOther.getDocentes()))) {
            return false;
        }
        if (getDia_semana() != castOther.getDia_semana() && (getDia_semana() == null || castOther.getDia_semana() == null ||
                !getDia_semana().equals(castOther.getDia_semana()))) {
            return false;
        }
        if (getAula() != castOther.getAula() && (getAula() == null || castOther.getAula() == null ||
                !getAula().equals(castOther.getAula()))) {
            return false;
        }
        if (getDt_inicial() != castOther.getDt_inicial() && (getDt_inicial() == null || castOther.getDt_inicial() == null ||
                !getDt_inicial().equals(castOther.getDt_inicial()))) {
            return false;
        }
        if (getData() != castOther.getData() && (getData() == null || castOther.getData() == null ||
                !getData().equals(castOther.getData()))) {
            return false;
        }
        if (getUsuario() != castOther.getUsuario() && (getUsuario() == null || castOther.getUsuario() == null ||
                !getUsuario().equals(castOther.getUsuario()))) {
            return false;
        }
        if (getOperacao() != castOther.getOperacao() && (getOperacao() == null || castOther.getOperacao() == null ||
                !getOperacao().equals(castOther.getOperacao()))) {
            return false;
        }
        if (getDt_final() != castOther.getDt_final() && (getDt_final() == null || castOther.getDt_final() == null ||
                !getDt_final().equals(castOther.getDt_final()))) {
            return false;
        }
        return true;
    }

    /**
     * Must stay consistent with equals. Every field compared there is folded in here, one step per
     * field in a fixed order.
     */
    @Override
    public int hashCode() {
        // Example: with disciplina and turma null, result goes 17, then 37*17+0 = 629, then
        // 37*629+0 = 23273. Int arithmetic wraps silently on overflow.
        int result = 17;
        result = 37 * result + (getDisciplina() == null ? 0 : getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : getTurma().hashCode());
        // ano and semestre are unboxed without a null check, so hashing a key with either unset
        // throws NullPointerException. Both constructors with arguments set them.
        result = 37 * result + getAno().shortValue();
        result = 37 * result + getSemestre().byteValue();
        result = 37 * result + (getDocentes() == null ? 0 : getDocentes().hashCode());
        result = 37 * result + (getDia_semana() == null ? 0 : getDia_semana().hashCode());
        result = 37 * result + (getAula() == null ? 0 : getAula().hashCode());
        result = 37 * result + (getDt_inicial() == null ? 0 : getDt_inicial().hashCode());
        result = 37 * result + (getData() == null ? 0 : getData().hashCode());
        result = 37 * result + (getUsuario() == null ? 0 : getUsuario().hashCode());
        result = 37 * result + (getOperacao() == null ? 0 : getOperacao().hashCode());
        result = 37 * result + (getDt_final() == null ? 0 : getDt_final().hashCode());
        return result;
    }
}
