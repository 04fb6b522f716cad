/*
 * Maps one row of LY_RELACIONAMENTO_PESSOA, which links two Pessoa rows through a PapelPessoa, as
 * a JPA entity with a composite key. The three key columns PESSOA, PESSOA_PAPEL and PAPEL are
 * stored by the embedded RelacionamentoPessoaId. The three lazy many-to-one associations read
 * those same columns but never write them. Mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these getters and setters rather than the
 * fields directly.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_RELACIONAMENTO_PESSOA")
public class RelacionamentoPessoa implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the only writable copy of the key columns, so changing the key means replacing or
	 * editing this object, not the associations.
	 */
	private RelacionamentoPessoaId id;
	private PapelPessoa papelPessoa;
	private Pessoa pessoaByPessoaPapel, pessoaByPessoa;
	private Boolean acessoAlunoOnline, responsavelLegal;

	/**
	 * Starts as an empty set so a new entity can be iterated without a null check.
	 */
	private Set<RelacNomeOficial> relacNomeOficials = new HashSet<RelacNomeOficial>(0);

	public RelacionamentoPessoa() {}

	/**
	 * Leaves both flags null and keeps the empty default set.
	 */
	public RelacionamentoPessoa(
		RelacionamentoPessoaId id, PapelPessoa papelPessoa, 
		Pessoa pessoaByPessoaPapel, Pessoa pessoaByPessoa) {

		this.id = id;
		this.papelPessoa = papelPessoa;
		this.pessoaByPessoaPapel = pessoaByPessoaPapel;
		this.pessoaByPessoa = pessoaByPessoa;
	}

	/**
	 * Stores the given set reference as-is; passing null replaces the empty default, and
	 * getRelacNomeOficials then returns null.
	 */
	public RelacionamentoPessoa(
		RelacionamentoPessoaId id, PapelPessoa papelPessoa, 
		Pessoa pessoaByPessoaPapel, Pessoa pessoaByPessoa, 
		Boolean acessoAlunoOnline, Boolean responsavelLegal, 
		Set<RelacNomeOficial> relacNomeOficials) {

		this.id = id;
		this.papelPessoa = papelPessoa;
		this.pessoaByPessoaPapel = pessoaByPessoaPapel;
		this.pessoaByPessoa = pessoaByPessoa;
		this.acessoAlunoOnline = acessoAlunoOnline;
		this.responsavelLegal = responsavelLegal;
		this.relacNomeOficials = relacNomeOficials;
	}

	@EmbeddedId
	
	@AttributeOverrides({
		@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
		@AttributeOverride(name = "pessoaPapel", column = @Column(name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0)),
		@AttributeOverride(name = "papel", column = @Column(name = "PAPEL", nullable = false, length = 20)) })
	
	public RelacionamentoPessoaId getId() {
		
		return this.id;
	}

	public void setId(RelacionamentoPessoaId id) {
		
		this.id = id;
	}

	/**
	 * With insertable and updatable false, PAPEL is written only through the id, so setting
	 * papelPessoa without updating the id leaves the stored key unchanged; keep the two in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAPEL", nullable = false, insertable = false, updatable = false)
	public PapelPessoa getPapelPessoa() {
		
		return this.papelPessoa;
	}

	public void setPapelPessoa(PapelPessoa papelPessoa) {
		
		this.papelPessoa = papelPessoa;
	}

	/**
	 * Same read-only rule as papelPessoa, here for the PESSOA_PAPEL key column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA_PAPEL", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoaByPessoaPapel() {
		
		return this.pessoaByPessoaPapel;
	}

	public void setPessoaByPessoaPapel(Pessoa pessoaByPessoaPapel) {
		
		this.pessoaByPessoaPapel = pessoaByPessoaPapel;
	}

	/**
	 * Same read-only rule, for the PESSOA key column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoaByPessoa() {
		
		return this.pessoaByPessoa;
	}

	public void setPessoaByPessoa(Pessoa pessoaByPessoa) {
		
		this.pessoaByPessoa = pessoaByPessoa;
	}

	/**
	 * The Hibernate type registered as "sim_nao" converts this Boolean to and from the
	 * one-character column; this class does no conversion itself.
	 */
	@Column(name = "ON_LINE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcessoAlunoOnline() {
		
		return this.acessoAlunoOnline;
	}

	public void setAcessoAlunoOnline(Boolean acessoAlunoOnline) {
		
		this.acessoAlunoOnline = acessoAlunoOnline;
	}

	@Column(name = "RESP_LEGAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getResponsavelLegal() {
		
		return this.responsavelLegal;
	}

	public void setResponsavelLegal(Boolean responsavelLegal) {
		
		this.responsavelLegal = responsavelLegal;
	}

	/**
	 * Inverse side owned by the relacionamentoPessoa property of RelacNomeOficial, so adding to or
	 * removing from this set alone changes nothing in the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "relacionamentoPessoa")
	public Set<RelacNomeOficial> getRelacNomeOficials() {
		
		return this.relacNomeOficials;
	}

	public void setRelacNomeOficials(Set<RelacNomeOficial> relacNomeOficials) {
		
		this.relacNomeOficials = relacNomeOficials;
	}
}
