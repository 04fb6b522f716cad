/*
 * Maps LY_MOTIVO_TRANCAMENTO rows onto the inherited Entidade store, reading and writing lowercase
 * keys named after the columns: a required MOTIVO_TRANC code of up to 20 characters with a
 * required description. getPK returns the code as the key.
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
@Table(name = "LY_MOTIVO_TRANCAMENTO")
public class Ly_motivo_trancamento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_TRANC",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_tranc() {
    	return super.getString("motivo_tranc");
    }

    public void setMotivo_tranc(String motivo_tranc) {
    	super.put("motivo_tranc", motivo_tranc);
    }

    @Column(name="DESCRICAO",nullable=false,length=255)
	@NotNull 
    @Size( max=255 , message="deve ter no máximo {max} caracteres" ) 
    public String getDescricao() {
    	return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
    	super.put("descricao", descricao);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_tranc();
	}

	
}
