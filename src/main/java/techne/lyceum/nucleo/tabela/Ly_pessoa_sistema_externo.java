/*
 * Maps LY_PESSOA_SISTEMA_EXTERNO, which links a pessoa to an id_sistema_externo under a named
 * sistema_externo, with a surrogate ID that the database assigns on insert. Values pass through
 * the inherited Entidade put and typed getters. The full constructor routes each argument through
 * the matching setter, so both ways of filling an instance store data alike. None of the non-key
 * columns is required.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_PESSOA_SISTEMA_EXTERNO")
public class Ly_pessoa_sistema_externo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_pessoa_sistema_externo() {

	}

	/**
	 * Takes all five columns in table order and runs each setter in turn, so a null argument is
	 * stored just as calling that setter with null would store it.
	 */
	public Ly_pessoa_sistema_externo(Long id, Long pessoa, String sistema_externo, String id_sistema_externo, Date stamp_atualizacao) {
		this.setId(id);
		this.setPessoa(pessoa);
		this.setSistema_externo(sistema_externo);
		this.setId_sistema_externo(id_sistema_externo);
		this.setStamp_atualizacao(stamp_atualizacao);
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return getLong("id");
	}

	public void setId(Long id) {
		put("id", id);
	}

	@Column(name = "PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		put("pessoa", pessoa);
	}

	@Column(name = "SISTEMA_EXTERNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSistema_externo() {
		return getString("sistema_externo");
	}

	public void setSistema_externo(String sistema_externo) {
		put("sistema_externo", sistema_externo);
	}

	@Column(name = "ID_SISTEMA_EXTERNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId_sistema_externo() {
		return getString("id_sistema_externo");
	}

	public void setId_sistema_externo(String id_sistema_externo) {
		put("id_sistema_externo", id_sistema_externo);
	}

	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		return this.getId();
	}

}
