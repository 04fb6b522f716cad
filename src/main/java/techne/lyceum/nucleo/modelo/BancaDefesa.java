/*
 * Maps one examiner on a defense board to a row of LY_BANCA_DEFESA, with JPA annotations placed on
 * the getters. Each row is keyed by a BancaDefesaId that holds the student code and two small
 * numbers. The link to the Defesa reuses the ALUNO and DEFESA key columns as read-only, so the id
 * alone writes those columns. The Docente link through NUM_FUNC is optional and writable. The
 * other properties are plain columns for the member's name, grade, notes and level, plus three
 * one-character flags.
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

/**	Classe publicada equivalente a tabela LY_BANCA_DEFESA. */
@Entity
@Table(name="LY_BANCA_DEFESA")
public class BancaDefesa  implements Serializable {

    private static final long serialVersionUID = 1L;
     private BancaDefesaId id;
     private Docente docente;
     private Defesa defesa;
     private String nomeIntegrante;
     private String nota;
     private String obs;
     private Character aprovado;
     private String nivel;
     private Character devePagar;
     private Character pago;

    public BancaDefesa() {
    }
    
	/**
	 * Minimal constructor that sets only the key and the owning defense, leaving docente, name,
	 * grade and flags null until their setters run. The defense passed here should name the same
	 * ALUNO and DEFESA as the id, because only the id's values reach those columns.
	 */
	public BancaDefesa(BancaDefesaId id, Defesa defesa) {
        this.id = id;
        this.defesa = defesa;
    }
    
    public BancaDefesa(
    	BancaDefesaId id, 
    	Docente docente, 
    	Defesa dadosDefesa, 
    	String nomeIntegrante, 
    	String nota, 
    	String obs, 
    	Character aprovado, 
    	String nivel, 
    	Character devePagar, 
    	Character pago)
    {
       this.id = id;
       this.docente = docente;
       this.defesa = dadosDefesa;
       this.nomeIntegrante = nomeIntegrante;
       this.nota = nota;
       this.obs = obs;
       this.aprovado = aprovado;
       this.nivel = nivel;
       this.devePagar = devePagar;
       this.pago = pago;
    }

	/**
	 * The Defesa join below reuses ALUNO and DEFESA without writing them. The values stored in
	 * those columns therefore come from this id, and moving the row to another defense means
	 * replacing the id, not the defense object.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name="aluno", 
			column=@Column(name="ALUNO", 
			nullable=false, length=20)), 
		@AttributeOverride(name="defesa", 
			column=@Column(name="DEFESA", 
			nullable=false, precision=3, scale=0)), 
		@AttributeOverride(name="bancadefesa", 
			column=@Column(name="BANCADEFESA", 
			nullable=false, precision=3, scale=0)) })
    public BancaDefesaId getId() {
        return this.id;
    }

    public void setId(BancaDefesaId id) {
        this.id = id;
    }

    /**
     * Unlike the defense link, this join column is neither non-null nor read-only. A board member
     * may have no docente, and setDocente changes NUM_FUNC when the context is flushed.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC")
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    // Pertence a defesa.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
        // insertable=false and updatable=false make this association read-only, so setDefesa only
        // swaps the in-memory reference. The lazy fetch loads the Defesa on first access while the
        // persistence context is open.
        @JoinColumn(name="ALUNO", referencedColumnName="ALUNO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="DEFESA", referencedColumnName="DEFESA", nullable=false, insertable=false, updatable=false) })
    public Defesa getDefesa() {
        return this.defesa;
    }

    public void setDefesa(Defesa dadosDefesa) {
        this.defesa = dadosDefesa;
    }
 
    @Column(name="NOME_INTEGRANTE", length=100)
    public String getNomeIntegrante() {
        return this.nomeIntegrante;
    }
    
    public void setNomeIntegrante(String nomeIntegrante) {
        this.nomeIntegrante = nomeIntegrante;
    }

    @Column(name="NOTA", length=50)
    public String getNota() {
        return this.nota;
    }
    
    public void setNota(String nota) {
        this.nota = nota;
    }

    @Column(name="OBS", length=2000)
    public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * Stored as a single character and not declared non-null, so a null Character is a valid
     * state.
     */
    @Column(name="APROVADO", length=1)
    public Character getAprovado() {
        return this.aprovado;
    }
    
    public void setAprovado(Character aprovado) {
        this.aprovado = aprovado;
    }

    @Column(name="NIVEL", length=100)
    public String getNivel() {
        return this.nivel;
    }
    
    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    /**
     * Payment due and payment made are two separate one-character columns. Each must be set on its
     * own, since nothing in this class keeps the pair consistent.
     */
    @Column(name="DEVE_PAGAR", length=1)
    public Character getDevePagar() {
        return this.devePagar;
    }
    
    public void setDevePagar(Character devePagar) {
        this.devePagar = devePagar;
    }

    @Column(name="PAGO", length=1)
    public Character getPago() {
        return this.pago;
    }
    
    public void setPago(Character pago) {
        this.pago = pago;
    }
}

// vim: ft=java sw=3 ts=3 et
