/*
 * Entity row for LY_DOCUMENTO_PROCESSO whose values live in the inherited Entidade store rather
 * than in fields. Each getter reads and each setter writes the same lowercase key, so a key typo
 * in either half would leave the pair out of step. JPA maps the annotated getters to columns, Bean
 * Validation checks the null and size limits, and getPK exposes the generated ID as the row's key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DOCUMENTO_PROCESSO")
public class Ly_documento_processo extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 10
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	// Campo 20
	@Column(name = "DOC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDoc() {
		return super.getString("doc");
	}

	public void setDoc(String doc) {
		super.put("doc", doc);
	}

	// Campo 100
	@Column(name = "NOME", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String nome) {
		super.put("nome", nome);
	}

	// Campo 40
	@Column(name = "PROCESSO", nullable = false, length = 40)
	@NotNull
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getProcesso() {
		return super.getString("processo");
	}

	public void setProcesso(String processo) {
		super.put("processo", processo);
	}

	// Campo 1
	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getObrigatorio() {
		return super.getString("obrigatorio");
	}

	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}

	// Campo 10
	@Column(name = "QUANTIDADE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Integer getQuantidade() {
		return super.getInteger("quantidade");
	}

	public void setQuantidade(Integer quantidade) {
		super.put("quantidade", quantidade);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}
}
