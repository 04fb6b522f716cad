/*
 * Maps the AY_EVENTOS_FATURAMENTO table as a JPA entity with an event number key and a
 * COLUNA_FATURAMENTO text of up to 30 characters. Neither value lives in a field. Each accessor
 * pair reads and writes a lowercase key through the inherited Entidade get and put methods, and
 * getPK exposes the event number as the whole key.
 */
package techne.lyceum.argyros.nucleo.tabela;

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
@Table(name = "AY_EVENTOS_FATURAMENTO")
public class Ay_eventos_faturamento extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}

	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}
	
	@Column(name = "COLUNA_FATURAMENTO", nullable = false, length = 30)
	@NotNull
    @Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getColuna_faturamento() {
		return super.getString("coluna_faturamento");
	}

	public void setColuna_faturamento(String coluna_faturamento) {
		super.put("coluna_faturamento", coluna_faturamento);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return this.getEvento_num();
	}
}
