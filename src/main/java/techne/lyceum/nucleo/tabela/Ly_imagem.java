/*
 * Maps LY_IMAGEM with a five-part key of disciplina, turma, ano, semestre and imagem, plus a
 * required generation timestamp. Unlike the Entidade-based classes beside it, it keeps its values
 * in its own private fields and defines no getPK. JPA reads the key through @IdClass, so the
 * fields of Ly_imagemId must match the five @Id getters in name and type.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@IdClass(Ly_imagemId.class)
@Table(name = "LY_IMAGEM")
public class Ly_imagem implements Serializable {

    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private Long imagem;
    private Date dt_geracao;

    @Id
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Id
    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * A precision of 4 on ano fits in a Short, whose range reaches 32767.
     */
    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public Short getAno() {
        return ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public Byte getSemestre() {
        return semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    /**
     * imagem is a key part of up to ten digits, held as a Long.
     */
    @Id
    @Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0)
    public Long getImagem() {
        return imagem;
    }

    public void setImagem(Long imagem) {
        this.imagem = imagem;
    }

    /**
     * TIMESTAMP keeps both the date and the time of dt_geracao rather than the date alone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_GERACAO", nullable = false, length = 23)
    public Date getDt_geracao() {
        return dt_geracao;
    }

    public void setDt_geracao(Date dt_geracao) {
        this.dt_geracao = dt_geracao;
    }
}
