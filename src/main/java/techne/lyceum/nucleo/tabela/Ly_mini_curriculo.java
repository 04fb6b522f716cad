/*
 * Maps rows of LY_MINI_CURRICULO, keyed by a single numeric PESSOA value, onto the inherited
 * Entidade key-value store. Each getter reads, and each setter writes, the lowercase key named
 * after its column. Because @Id sits on a getter, JPA uses property access: the annotated getters
 * define the mapped columns and their Bean Validation limits, and the provider calls the setters
 * when loading a row.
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
@Table(name = "LY_MINI_CURRICULO")
public class Ly_mini_curriculo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
     * Atributos do campo: 
     * <br/>
     * length = 4000 column = CURRICULO_DESC  
     * <br/>
	 */
    @Column(name="CURRICULO_DESC",length=4000)
    @Size( max=4000 , message="deve ter no máximo {max} caracteres" )  
    public String getCurriculo_desc() {
    	return super.getString("curriculo_desc");
    }  
	 
    public void setCurriculo_desc(String curriculo_desc) {
    	super.put("curriculo_desc", curriculo_desc);
    }  

    @Id
    @Column(name="PESSOA",nullable=false,precision=10, scale=0)
	@NotNull 
    @Digits( integer=10 , fraction=0)
    public Long getPessoa() {
    	// @Digits allows at most ten integer digits and no fraction, so 9999999999 passes while
    	// 10000000000 fails validation even though a Long can hold it.
    	return super.getLong("pessoa");
    }

    public void setPessoa(Long pessoa) {
    	super.put("pessoa", pessoa);
    }

    @Column(name="DOCUMENTO_CURRICULO")
    public byte[] getDocumento_curriculo() {
      // The stored value is cast to byte[], so anything put under this key elsewhere must be a
      // byte array or this getter throws ClassCastException.
      return (byte[])super.get("documento_curriculo");  
    }
    
    public void setDocumento_curriculo(byte[] documento) {
      super.put("documento_curriculo",documento);
    }
    
    @Column(name="NOME",length=100)
    @Size( max=100 , message="deve ter no máximo {max} caracteres" ) 
    public String getNome() {
    	return super.getString("nome");
    }

    public void setNome(String nome) {
    	super.put("nome", nome);
    }
    

    @Column(name="EXTENSAO", length=10 )
    @Size( max=10 , message="deve ter no máximo {max} caracteres" )
    public String getExtensao() {
        return super.getString("extensao");
    }

   public void setExtensao(String extensao) {
    	super.put("extensao", extensao);
    }
	
    @Override 
	@Transient
	public Serializable getPK(){
		 // @Transient keeps JPA from treating getPK as a mapped property; it returns the same
		 // pessoa value that the @Id getter reads.
		 return (Serializable)getPessoa();
	}  	
	
}
