/*
 * JPA entity for table LY_CONTR_ALU_IMG_REMOV, keyed by an embedded id of aluno, ano, periodo and
 * chave. The Aluno and PeriodoLetivo associations reuse the id's columns read-only, so the id
 * alone decides what is written to ALUNO, ANO and PERIODO. The associations only load the matching
 * rows. Each row also stores a required image text and a required hash code of up to 30
 * characters.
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

@Entity
@Table(name = "LY_CONTR_ALU_IMG_REMOV")
public class ContrAluImgRemov implements Serializable {

	private static final long serialVersionUID = 1L;
	private ContrAluImgRemovId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private String imagem;
	private String codigoHash;

	public ContrAluImgRemov() {
	}

	public ContrAluImgRemov(ContrAluImgRemovId id, Aluno aluno, PeriodoLetivo periodoLetivo, String imagem, String codigoHash) {
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.imagem = imagem;
		this.codigoHash = codigoHash;
	}

	/**
	 * Each override pins an id property to its column; the names must match the property names of
	 * ContrAluImgRemovId.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ContrAluImgRemovId getId() {
		return this.id;
	}

	public void setId(ContrAluImgRemovId id) {
		this.id = id;
	}

	/**
	 * Lazily loaded. ALUNO is not insertable or updatable here, so setting a different Aluno does
	 * not change the stored column; keep it consistent with id.aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Joins on ANO and PERIODO together, both read-only here, so the stored values come from
	 * id.ano and id.periodo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "IMAGEM", nullable = false)
	public String getImagem() {
		return this.imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}
	
	@Column(name = "CODIGO_HASH", nullable = false, length = 30)
	public String getCodigoHash() {
		return this.codigoHash;
	}

	public void setCodigoHash(String codigoHash) {
		this.codigoHash = codigoHash;
	}

}
