/*
 * Maps LY_MODALIDADE_CURSO rows, keyed by a MODALIDADE string of up to 20 characters, onto the
 * inherited Entidade key-value store. Each getter reads, and each setter writes, the lowercase key
 * named after its column. The annotations on the getters drive both the JPA column mapping
 * (property access, since @Id is on a getter) and Bean Validation. getPK exposes the modalidade
 * string as the entity key.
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
@Table(name = "LY_MODALIDADE_CURSO")
public class Ly_modalidade_curso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MODALIDADE",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getModalidade() {
    	return super.getString("modalidade");
    }

    public void setModalidade(String modalidade) {
    	super.put("modalidade", modalidade);
    }

    @Column(name="DESCRICAO",nullable=false,length=100)
	@NotNull 
    @Size( max=100 , message="deve ter no máximo {max} caracteres" ) 
    public String getDescricao() {
    	return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
    	super.put("descricao", descricao);
    }

    @Column(name="CH_MIN",precision=10, scale=0)
    @Digits( integer=10 , fraction=0)
    public Long getCh_min() {
    	return super.getLong("ch_min");
    }

    public void setCh_min(Long ch_min) {
    	super.put("ch_min", ch_min);
    }

    @Column(name="CH_MAX",precision=10, scale=0)
    @Digits( integer=10 , fraction=0)
    public Long getCh_max() {
    	return super.getLong("ch_max");
    }

    public void setCh_max(Long ch_max) {
    	super.put("ch_max", ch_max);
    }

    @Column(name="SISTEMA_AVALIACAO",length=20)
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getSistema_avaliacao() {
    	return super.getString("sistema_avaliacao");
    }

    public void setSistema_avaliacao(String sistema_avaliacao) {
    	super.put("sistema_avaliacao", sistema_avaliacao);
    }

    @Column(name="TIPO",length=40)
    @Size( max=40 , message="deve ter no máximo {max} caracteres" ) 
    public String getTipo() {
    	return super.getString("tipo");
    }

    public void setTipo(String tipo) {
    	super.put("tipo", tipo);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getModalidade();
	}

	
	
}
