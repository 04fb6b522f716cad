/*
 * Maps LY_MOTIVOS_SUBSTITUICAO rows onto the inherited Entidade store through lowercase keys named
 * after the columns: a required MOTIVO_SUBST code of up to 20 characters and an optional name.
 * getPK returns the code as the key.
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
@Table(name = "LY_MOTIVOS_SUBSTITUICAO")
public class Ly_motivos_substituicao extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_SUBST",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_subst() {
    	return super.getString("motivo_subst");
    }

    public void setMotivo_subst(String motivo_subst) {
    	super.put("motivo_subst", motivo_subst);
    }

    @Column(name="NOME",length=100)
    @Size( max=100 , message="deve ter no máximo {max} caracteres" ) 
    public String getNome() {
    	return super.getString("nome");
    }

    public void setNome(String nome) {
    	super.put("nome", nome);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_subst();
	}

	
}
