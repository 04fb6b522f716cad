/*
 * Maps LY_INDICE_ALUNO rows, each holding a required VALOR string for the ALUNO and INDICE pair in
 * its composite key, plus an optional rank, course, description and release timestamp. The key is
 * an embedded IndiceAlunoId whose aluno and indice properties map to the ALUNO and INDICE columns.
 * The ALUNO column is shared by that key and by the lazy Aluno association, and only the key
 * writes it, so the key decides which student a row is stored for.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_INDICE_ALUNO")
public class IndiceAluno  implements Serializable {


     private static final long serialVersionUID = 1L;
     private IndiceAlunoId id;
     private Aluno aluno;
     private String valor;
     private Long classificacao;
     private String curso;
     private String descricao;
     private Date dtDivulg;

    public IndiceAluno() {
    }

	
    /**
     * Fills only the key, the association and the NOT NULL value; the other columns stay null.
     */
    public IndiceAluno(IndiceAlunoId id, Aluno aluno, String valor) {
        this.id = id;
        this.aluno = aluno;
        this.valor = valor;
    }
    public IndiceAluno(IndiceAlunoId id, Aluno aluno, String valor, Long classificacao, String curso, String descricao, Date dtDivulg) {
       this.id = id;
       this.aluno = aluno;
       this.valor = valor;
       this.classificacao = classificacao;
       this.curso = curso;
       this.descricao = descricao;
       this.dtDivulg = dtDivulg;
    }
   
    /**
     * Both overrides are NOT NULL and up to 20 characters; they bind the embedded id's aluno and
     * indice properties by name, so those names must match IndiceAlunoId.
     */
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="indice", column=@Column(name="INDICE", nullable=false, length=20) ) } )
    public IndiceAlunoId getId() {
        return this.id;
    }
    
    public void setId(IndiceAlunoId id) {
        this.id = id;
    }
/**
 * insertable and updatable are false because ALUNO is already written through the embedded id;
 * setAluno with another student does not change the stored column, so the id's aluno must change
 * too to move the row.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    
    @Column(name="VALOR", nullable=false, length=20)
    public String getValor() {
        return this.valor;
    }
    
    public void setValor(String valor) {
        this.valor = valor;
    }

    
    /**
     * A whole number of up to 10 digits, left null by the three-argument constructor.
     */
    @Column(name="CLASSIFICACAO", precision=10, scale=0)
    public Long getClassificacao() {
        return this.classificacao;
    }
    
    public void setClassificacao(Long classificacao) {
        this.classificacao = classificacao;
    }

    
    @Column(name="CURSO", length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }

    
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Stored as a full timestamp with date and time, not a date only.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_DIVULG", length=23)
    public Date getDtDivulg() {
        return this.dtDivulg;
    }
    
    public void setDtDivulg(Date dtDivulg) {
        this.dtDivulg = dtDivulg;
    }




}
