/*
 * Maps the candidate manual file stored for a concurso, one row per Concurso, sharing its CONCURSO
 * key. When the entity is persisted, the foreign generator copies the key from the concurso
 * association into codConcurso, so concurso must be set before saving. The file bytes and their
 * metadata are plain columns the caller fills.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Manual do candidato do concurso (LY_MANUAL_CANDIDATO). */
@Entity
@Table(name = "LY_MANUAL_CANDIDATO")
public class ManualCandidato implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codConcurso;
	private Concurso concurso;
	private String descricao;
	/**
	 * The byte size is stored apart from manual, and nothing here keeps the two consistent.
	 */
	private Long tamanho;
	private String extensao;
	private String nomearq;
	/**
	 * Stored and returned by reference, so later edits to the caller's array change this entity.
	 */
	private byte[] manual;

	public ManualCandidato() {
	}

	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "concurso"))
	@GeneratedValue(generator = "generator")
	@Column(name = "CONCURSO", unique = true, nullable = false, length = 20)
	public String getCodConcurso() {
		return this.codConcurso;
	}

	public void setCodConcurso(String codConcurso) {
		this.codConcurso = codConcurso;
	}

	/**
	 * Lazy and joined by primary key: it loads the Concurso whose key equals codConcurso, only
	 * when first used in a session.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "TAMANHO", precision = 18, scale = 0)
	public Long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Long tamanho) {
		this.tamanho = tamanho;
	}

	@Column(name = "EXTENSAO", length = 10)
	public String getExtensao() {
		return this.extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}

	@Column(name = "NOMEARQ", length = 100)
	public String getNomearq() {
		return this.nomearq;
	}

	public void setNomearq(String nomearq) {
		this.nomearq = nomearq;
	}

	@Column(name = "MANUAL")
	public byte[] getManual() {
		return this.manual;
	}

	public void setManual(byte[] manual) {
		this.manual = manual;
	}
}
