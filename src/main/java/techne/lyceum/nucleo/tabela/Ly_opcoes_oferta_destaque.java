/*
 * Maps LY_OPCOES_OFERTA_DESTAQUE, where each row pairs an ORDEM value with an ID_OPCOES_OFERTA
 * value. Both are required Longs of up to ten digits, held in the inherited Entidade store. ORDEM
 * alone is the key and is assigned by the caller, and getPK returns it.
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

import techne.data.Entidade;

/**
 * BO Business Object: Tabela Auxiliar de opcoes oferta destaque LY_OPCOES_OFERTA_DESTAQUE
 *
 */
@Entity
@Table(name = "LY_OPCOES_OFERTA_DESTAQUE")
public class Ly_opcoes_oferta_destaque extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
    @NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOrdem() {
		return super.getLong("ordem");
	}

	public void setOrdem(Long ordem) {
		super.put("ordem", ordem);
	}
    
    /**
     * ID_OPCOES_OFERTA is required here but is not part of the key, so the same value may appear
     * under several ORDEM values.
     */
    @Column(name = "ID_OPCOES_OFERTA", nullable = false, precision = 10, scale = 0)
    @NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_opcoes_oferta() {
		return super.getLong("id_opcoes_oferta");
	}

	public void setId_opcoes_oferta(Long id_opcoes_oferta) {
		super.put("id_opcoes_oferta", id_opcoes_oferta);
	}

	/**
	 * Returns ORDEM as the identity, which is null until setOrdem has been called.
	 */
	@Transient
	@Override
	public Serializable getPK() {
		return this.getOrdem();
	}
	
}
