/*
 * JPA entity for LY_EVENTO, keyed by the evento string and carrying an optional descricao. Its
 * values are held through the Entidade base's keyed put and getString calls, with lowercase keys
 * that mirror the column names.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_EVENTO")
public class Ly_evento extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="EVENTO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getEvento() {
		return super.getString("evento");
	}

	public void setEvento(String evento) {
		super.put("evento", evento);
	}

	@Column(name="DESCRICAO", length=100 )
	@Size(max=100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return this.getEvento();
	}
}
