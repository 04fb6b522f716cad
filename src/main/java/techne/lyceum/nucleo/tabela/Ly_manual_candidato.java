/*
 * Maps one row of LY_MANUAL_CANDIDATO, keyed by concurso, to an entity that stores a binary manual
 * together with descriptive data about it. All values are held in the inherited Entidade storage
 * and accessed through put and the typed getters. JPA reaches the columns through the annotated
 * getters, and getPK exposes the concurso key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_MANUAL_CANDIDATO")
public class Ly_manual_candidato extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_manual_candidato() {
		// nothing
	}

	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {

		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {

		super.put("concurso", concurso);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {

		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {

		super.put("descricao", descricao);
	}

	@Column(name = "MANUAL")
	public byte[] getManual() {

		// The stored value is cast to byte[], so any other kind of object put under the manual key
		// makes this getter throw ClassCastException.
		return (byte[])super.get("manual");
	}

	public void setManual(byte[] manual) {

		super.put("manual", manual);
	}

	@Column(name = "TAMANHO", precision = 18, scale = 0)
	@Digits(integer = 18, fraction = 0)
	public Long getTamanho() {

		return super.getLong("tamanho");
	}

	public void setTamanho(Long tamanho) {

		super.put("tamanho", tamanho);
	}

	@Column(name = "EXTENSAO", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getExtensao() {

		return super.getString("extensao");
	}

	public void setExtensao(String extensao) {

		super.put("extensao", extensao);
	}

	@Column(name = "NOMEARQ", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNomearq() {

		return super.getString("nomearq");
	}

	public void setNomearq(String nomearq) {

		super.put("nomearq", nomearq);
	}

	@Transient
	@Override
	public Serializable getPK() {

		// Returns the single-column key, and @Transient keeps this accessor from being mapped as a
		// column.
		return this.getConcurso();
	}
}
