/*
 * JPA entity for LY_PARAM_CONFIGURACAO, keyed by chave plus nome through the
 * Ly_param_configuracaoId IdClass, with a text, a numeric and a date value column. Values are kept
 * in the inherited Entidade store. The numeric setter rescales its input before storing it, and
 * getPK copies the two key fields into a new Ly_param_configuracaoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_PARAM_CONFIGURACAO")
@IdClass(Ly_param_configuracaoId.class)
public class Ly_param_configuracao extends Entidade implements java.io.Serializable {
	
	/**
	 * default serial version id
	 */
	private static final long serialVersionUID = 1L;	

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer=10, fraction=0)
	@NotNull
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Id
    @Column(name = "NOME", nullable = false, length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
	@NotNull
    public String getNome() {
        return super.getString("nome");
    }

    public void setNome(String nome) {
        super.put("nome", nome);
    }

    @Column(name = "VALOR_TEXTO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getValor_texto() {
        return super.getString("valor_texto");
    }

    public void setValor_texto(String valor_texto) {
        super.put("valor_texto", valor_texto);
    }

    @Column(name = "VALOR_NUMERICO", precision = 38, scale = 20)
    @Digits(integer=38, fraction=20)
    public BigDecimal getValor_numerico() {
    	return super.getBigDecimal("valor_numerico");
    }

    public void setValor_numerico(BigDecimal valor_numerico) {
    	// Null is stored as is, since calling setScale on it would throw.
    	if(valor_numerico==null){
    		super.put("valor_numerico", null);	
    	}else{
    		// Every non-null value is brought to scale 20 to match the column. For example, 1.5
    		// becomes 1.50000000000000000000, and 0.000000000000000000015 rounds half up to
    		// 0.00000000000000000002. BigDecimal.equals also compares scale, so values set here
    		// with the same amount share a scale.
    		super.put("valor_numerico", valor_numerico.setScale(20, RoundingMode.HALF_UP));
    	}
    }

    @Column(name = "VALOR_DATA", length = 23)
    public Date getValor_data() {
        return super.getDate("valor_data");
    }

    public void setValor_data(Date valor_data) {
        super.put("valor_data", valor_data);
    }

	@Override
	@Transient
	public Serializable getPK() {
		// A fresh key object is built on each call, so later changes to chave or nome do not reach
		// a key already returned.
		Ly_param_configuracaoId pk = new Ly_param_configuracaoId(); 
		pk.setChave(this.getChave());
		pk.setNome(this.getNome());
		return pk ;
	}

}
