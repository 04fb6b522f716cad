/*
 * Maps LY_MOTIVO_EVENTO_RELAC rows onto the inherited Entidade store through lowercase keys named
 * after the columns: a required code of up to 20 characters with a required description of up to
 * 100. getPK returns the code as the entity key.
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
@Table(name = "LY_MOTIVO_EVENTO_RELAC")
public class Ly_motivo_evento_relac extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_EVENTO_RELAC",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_evento_relac() {
    	return super.getString("motivo_evento_relac");
    }

    public void setMotivo_evento_relac(String motivo_evento_relac) {
    	super.put("motivo_evento_relac", motivo_evento_relac);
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

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_evento_relac();
	}

	
}
