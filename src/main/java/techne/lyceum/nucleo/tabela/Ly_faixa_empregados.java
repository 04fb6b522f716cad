/*
 * JPA entity for LY_FAIXA_EMPREGADOS naming a range by its faixa_empregados string, with required
 * inclusive-looking lower and upper bounds kept as Longs in the Entidade base under lowercase
 * keys.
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
@Table(name="LY_FAIXA_EMPREGADOS")
public class Ly_faixa_empregados extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="FAIXA_EMPREGADOS", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getFaixa_empregados() {
		return super.getString("faixa_empregados");
	}

	public void setFaixa_empregados(String faixa_empregados) {
		super.put("faixa_empregados", faixa_empregados);
	}

	@Column(name="INICIO_FAIXA", nullable=false, precision=10, scale=0 )
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getInicio_faixa() {
		// Ten digits allow up to 9,999,999,999, past int's 2,147,483,647, so both bounds are
		// Longs.
		return super.getLong("inicio_faixa");
	}

	public void setInicio_faixa(Long inicio_faixa) {
		super.put("inicio_faixa", inicio_faixa);
	}

	@Column(name="FIM_FAIXA", nullable=false, precision=10, scale=0 )
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getFim_faixa() {
		// Nothing here checks that fim_faixa is at least inicio_faixa.
		return super.getLong("fim_faixa");
	}

	public void setFim_faixa(Long fim_faixa) {
		super.put("fim_faixa", fim_faixa);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// The range name is the key handed to the base class.
		return this.getFaixa_empregados();
	}
}
