/*
 * Maps one examiner on a qualification board to a row of LY_BANCA_QUALIFICACAO. The
 * BancaQualificacaoId key carries the examiner number, student, qualification number and board
 * position. Both the Qualificacao link (ALUNO, QUALIFICACAO) and the Docente link (NUM_FUNC) reuse
 * those key columns as read-only, so every key column is written from the id alone. Level, grade
 * and a one-character approval flag are the only plain columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**	Classe publicada equivalente a tabela LY_BANCA_QUALIFICACAO. */
@Entity
@Table(name="LY_BANCA_QUALIFICACAO")
public class BancaQualificacao  implements Serializable {

   private static final long serialVersionUID = 1L;
   private BancaQualificacaoId id;
   private Qualificacao qualificacao;
   private Docente docente;
   private String nivel;
   private String nota;
   private Character aprovado;

   public BancaQualificacao() {
   }

	/**
	 * Takes the docente as well, because NUM_FUNC is part of the key here. The qualificacao and
	 * docente passed should agree with the id's values, since those values are what get stored.
	 */
	public BancaQualificacao(BancaQualificacaoId id, Qualificacao qualificacao, Docente docente) {
        this.id = id;
        this.qualificacao = qualificacao;
        this.docente = docente;
    }
    
    public BancaQualificacao(BancaQualificacaoId id, Qualificacao qualificacao, Docente docente, String nivel, String nota, Character aprovado) 
    {
       this.id = id;
       this.qualificacao = qualificacao;
       this.docente = docente;
       this.nivel = nivel;
       this.nota = nota;
       this.aprovado = aprovado;
    }
   
    /**
     * Each override names a property of BancaQualificacaoId and fixes its column. The Docente and
     * Qualificacao joins below read these same columns.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="numFunc", 
        	column=@Column(name="NUM_FUNC", 
        	nullable=false, precision=15, scale=0)), 
        @AttributeOverride(name="codAluno", 
        	column=@Column(name="ALUNO", 
        	nullable=false, length=20)), 
        @AttributeOverride(name="numeroQualificacao", 
        	column=@Column(name="QUALIFICACAO", 
        	nullable=false, precision=3, scale=0)), 
        @AttributeOverride(name="codBancaQualificacao", 
        	column=@Column(name="BANCAQUALIF", nullable=false, precision=3, scale=0)) } )
    public BancaQualificacaoId getId() {
        return this.id;
    }
    
    public void setId(BancaQualificacaoId id) {
        this.id = id;
    }
   
    /**
     * Loaded lazily on first access. Both join columns are shared with the key, so setQualificacao
     * alone never changes which qualification the row belongs to.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
    	@JoinColumn(name="ALUNO", referencedColumnName="ALUNO", nullable=false, insertable=false, updatable=false), 
    	@JoinColumn(name="QUALIFICACAO", referencedColumnName="QUALIFICACAO", nullable=false, insertable=false, updatable=false) } )
    public Qualificacao getQualificacao() {
        return this.qualificacao;
    }
    
    public void setQualificacao(Qualificacao qualificacao) {
        this.qualificacao = qualificacao;
    }

    /**
     * Read-only and non-null, so setDocente does not move the row to another examiner. Pointing
     * the row at a different examiner requires an id with a different numFunc.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC", nullable=false, insertable=false, updatable=false)
    public Docente getDocente() {
        return this.docente;
    }
    
    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    @Column(name="NIVEL", length=100)
    public String getNivel() {
        return this.nivel;
    }
    
    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    @Column(name="NOTA", length=50)
    public String getNota() {
        return this.nota;
    }
    
    public void setNota(String nota) { 
        this.nota = nota;
    }

    @Column(name="APROVADO", length=1)
    public Character getAprovado() {
        return this.aprovado;
    }
    
    public void setAprovado(Character aprovado) {
        this.aprovado = aprovado;
    }
}

// vim: ft=java sw=3 ts=3 et
