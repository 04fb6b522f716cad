/*
 * Embeddable five-part string key for PubAlvoAplic rows; each part is a non-null column of up to
 * 20 characters. The @Column annotations on the getters give the column names, and the owning
 * entity overrides them with the same names. equals and hashCode compare all five parts, so the
 * persistence context and hash-based collections treat two instances with equal parts as the same
 * row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PubAlvoAplicId  implements Serializable {


	private static final long serialVersionUID = 1L;
	private String tipoObjeto;
     private String filtroPubAlvo;
     private String tipoQuestionario;
     private String questionario;
     private String aplicacao;

    /**
     * The persistence provider needs this no-argument constructor to create the key before filling
     * it through the setters.
     */
    public PubAlvoAplicId() {
    }

	
    public PubAlvoAplicId(String tipoObjeto, String filtroPubAlvo, String tipoQuestionario, String questionario, String aplicacao) {
        this.tipoObjeto = tipoObjeto;
        this.filtroPubAlvo = filtroPubAlvo;
        this.tipoQuestionario = tipoQuestionario;
        this.questionario = questionario;
        this.aplicacao = aplicacao;
    }
   
    @Column(name="TIPO_OBJETO", nullable=false, length=20)
    public String getTipoObjeto() {
        return this.tipoObjeto;
    }
    
    public void setTipoObjeto(String tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    @Column(name="FILTRO_PUB_ALVO", nullable=false, length=20)
    public String getFiltroPubAlvo() {
        return this.filtroPubAlvo;
    }
    
    public void setFiltroPubAlvo(String filtroPubAlvo) {
        this.filtroPubAlvo = filtroPubAlvo;
    }

    @Column(name="TIPO_QUESTIONARIO", nullable=false, length=20)
    public String getTipoQuestionario() {
        return this.tipoQuestionario;
    }
    
    public void setTipoQuestionario(String tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    @Column(name="QUESTIONARIO", nullable=false, length=20)
    public String getQuestionario() {
        return this.questionario;
    }
    
    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    @Column(name="APLICACAO", nullable=false, length=20)
    public String getAplicacao() {
        return this.aplicacao;
    }
    
    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }


   /**
    * Compares field by field. Two parts match when they are the same reference, both null, or both
    * non-null and equal by String.equals; a null against a value fails. All five parts must match,
    * and the instanceof check also admits subclasses.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PubAlvoAplicId) ) return false;
		 PubAlvoAplicId castOther = ( PubAlvoAplicId ) other; 
         
		 return ( (this.getTipoObjeto()==castOther.getTipoObjeto()) || ( this.getTipoObjeto()!=null && castOther.getTipoObjeto()!=null && this.getTipoObjeto().equals(castOther.getTipoObjeto()) ) )
 && ( (this.getFiltroPubAlvo()==castOther.getFiltroPubAlvo()) || ( this.getFiltroPubAlvo()!=null && castOther.getFiltroPubAlvo()!=null && this.getFiltroPubAlvo().equals(castOther.getFiltroPubAlvo()) ) )
 && ( (this.getTipoQuestionario()==castOther.getTipoQuestionario()) || ( this.getTipoQuestionario()!=null && castOther.getTipoQuestionario()!=null && this.getTipoQuestionario().equals(castOther.getTipoQuestionario()) ) )
 && ( (this.getQuestionario()==castOther.getQuestionario()) || ( this.getQuestionario()!=null && castOther.getQuestionario()!=null && this.getQuestionario().equals(castOther.getQuestionario()) ) )
 && ( (this.getAplicacao()==castOther.getAplicacao()) || ( this.getAplicacao()!=null && castOther.getAplicacao()!=null && this.getAplicacao().equals(castOther.getAplicacao()) ) );
   }
   
   /**
    * Starts at 17, then for each part, in the same order as equals, multiplies by 37 and adds the
    * part's String hash, or 0 for null. With every part null the result is 17 times 37 to the
    * fifth, 1178847269. Real strings make the sum overflow and wrap, which does not matter for
    * hashing. Keys that are equal under equals give equal hashes.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode() );
         result = 37 * result + ( getFiltroPubAlvo() == null ? 0 : this.getFiltroPubAlvo().hashCode() );
         result = 37 * result + ( getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode() );
         result = 37 * result + ( getQuestionario() == null ? 0 : this.getQuestionario().hashCode() );
         result = 37 * result + ( getAplicacao() == null ? 0 : this.getAplicacao().hashCode() );
         return result;
   }   


}
