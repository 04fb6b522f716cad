/*
 * Maps one row of LY_DIPLOMA_STATUS_LOTE, keyed by the single string etapa, with a required ordem
 * and the optional text columns obs, executa_botao and cor_etapa. Values live in the inherited
 * Entidade storage under lower-case keys. Because the key has only one column, no id class is
 * declared and getPK returns the etapa string itself.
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
@Table(name="LY_DIPLOMA_STATUS_LOTE")
public class Ly_diploma_status_lote extends Entidade implements Serializable {

    /**
	 * java/lang/String
	 */
    @Id
    @Column(name="ETAPA", nullable=false, length=30)
    @NotNull
    @Size(max=30, message="deve ter no máximo {max} caracteres")
    public String getEtapa() {
        return super.getString("etapa");
    }
    public void setEtapa(String etapa) {
        super.put("etapa", etapa);
    }

    /**
	 * java/lang/Short
	 */
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
    public Short getOrdem() {
        // ordem is required. @Digits(integer=3) limits it to 999 in magnitude, which fits in a
        // Short.
        return super.getShort("ordem");
    }
    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }

    /**
	 * java/lang/String
	 */
    @Column(name="OBS", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getObs() {
        // obs, executa_botao and cor_etapa are optional, and each is checked only for length: at
        // most 100, 30 and 20 characters respectively.
        return super.getString("obs");
    }
    public void setObs(String obs) {
        super.put("obs", obs);
    }

    /**
	 * java/lang/String
	 */
    @Column(name="EXECUTA_BOTAO", length=30)
    @Size(max=30, message="deve ter no máximo {max} caracteres")
    public String getExecuta_botao() {
        return super.getString("executa_botao");
    }
    public void setExecuta_botao(String executa_botao) {
        super.put("executa_botao", executa_botao);
    }

    /**
	 * java/lang/String
	 */
    @Column(name="COR_ETAPA", length=20)
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCor_etapa() {
        return super.getString("cor_etapa");
    }
    public void setCor_etapa(String cor_etapa) {
        super.put("cor_etapa", cor_etapa);
    }

    /* ----------------- INÍCIO CONFIGURAÇÃO DE CHAVE ---------------------*/
	private static final long serialVersionUID = 1L;

	/**
	 * The key here is the etapa value itself, so keys compare by String equality. The method
	 * returns whatever getEtapa returns.
	 */
	@Transient
	public Serializable getPK() {
		return getEtapa();
	}
	
}
