package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CLASSE QUE EXPRESSA A CHAVE PRIMARTIA DA ENTIDADE RACIONAL LY_PARTICIPACAO_QUEST.
 */
@Embeddable
public class ParticipacaoQuestId implements Serializable {

   private static final long serialVersionUID      = 1L;

   /** Atributo tipoObjeto. */
   private String            tipoObjeto;

   /** Atributo codigo. */
   private String            codigo;

   /** Atributo tipoQuestionario. */
   private String            tipoQuestionario;

   /** Atributo questionario. */
   private String            questionario;

   /** Atributo aplicacao. */
   private String            aplicacao;

   /**
    * Instanciando um objeto da Classe.
    */
   public ParticipacaoQuestId() {
      // JPA needs this no-arg constructor to instantiate the key when it loads rows.
      super();
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param tipoObjeto Tipo do Objeto
    * @param codigo Codigo do objeto
    * @param tipoQuestionario Codigo do TipoQuestionario
    * @param questionario Questionario
    * @param aplicacao Aplicacao
    */
   public ParticipacaoQuestId( String tipoObjeto, String codigo, String tipoQuestionario, String questionario, String aplicacao ) {
      super();
      this.tipoObjeto = tipoObjeto;
      this.codigo = codigo;
      this.tipoQuestionario = tipoQuestionario;
      this.questionario = questionario;
      this.aplicacao = aplicacao;
   }

   /**
    * Retorna tipoObjeto.
    * 
    * @return the tipoObjeto
    */
   @Column( name = "TIPO_OBJETO", nullable = false, length = 20 )
   public String getTipoObjeto() {
      return this.tipoObjeto;
   }

   /**
    * Atualiza tipoObjeto.
    * 
    * @param tipoObjeto the tipoObjeto to set
    */
   public void setTipoObjeto( String tipoObjeto ) {
      // Setters mutate key fields and so change hashCode; a key changed after being put in a
      // HashSet or used as a HashMap key is no longer found there.
      this.tipoObjeto = tipoObjeto;
   }

   /**
    * Retorna codigo.
    * 
    * @return the codigo
    */
   @Column( name = "CODIGO", nullable = false, length = 80 )
   public String getCodigo() {
      return this.codigo;
   }

   /**
    * Atualiza codigo.
    * 
    * @param codigo the codigo to set
    */
   public void setCodigo( String codigo ) {
      this.codigo = codigo;
   }

   /**
    * Retorna tipoQuestionario.
    * 
    * @return the tipoQuestionario
    */
   @Column( name = "TIPO_QUESTIONARIO", nullable = false, length = 20 )
   public String getTipoQuestionario() {
      return this.tipoQuestionario;
   }

   /**
    * Atualiza tipoQuestionario.
    * 
    * @param tipoQuestionario the tipoQuestionario to set
    */
   public void setTipoQuestionario( String tipoQuestionario ) {
      this.tipoQuestionario = tipoQuestionario;
   }

   /**
    * Retorna questionario.
    * 
    * @return the questionario
    */
   @Column( name = "QUESTIONARIO", nullable = false, length = 20 )
   public String getQuestionario() {
      return this.questionario;
   }

   /**
    * Atualiza questionario.
    * 
    * @param questionario the questionario to set
    */
   public void setQuestionario( String questionario ) {
      this.questionario = questionario;
   }

   /**
    * Retorna aplicacao.
    * 
    * @return the aplicacao
    */
   @Column( name = "APLICACAO", nullable = false, length = 20 )
   public String getAplicacao() {
      return this.aplicacao;
   }

   /**
    * Atualiza aplicacao.
    * 
    * @param aplicacao the aplicacao to set
    */
   public void setAplicacao( String aplicacao ) {
      this.aplicacao = aplicacao;
   }

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals( Object other ) {
      // equals and hashCode cover the same five fields and must stay in step; a field added to one
      // must be added to the other.
      if ( this == other ) return true;
      if ( other == null ) return false;
      // instanceof also accepts subclasses of this key.
      if ( !( other instanceof ParticipacaoQuestId ) ) return false;
      ParticipacaoQuestId castOther = ( ParticipacaoQuestId ) other;
      // Each field is compared null-safely: two nulls count as equal, a null against a value does
      // not. The first mismatch returns false.
      if ( ( this.getTipoObjeto() == castOther.getTipoObjeto() ) || ( this.getTipoObjeto() != null && castOther.getTipoObjeto() != null && this.getTipoObjeto().equals( castOther.getTipoObjeto() ) ) ) {
         if ( ( this.getCodigo() == castOther.getCodigo() ) || ( this.getCodigo() != null && castOther.getCodigo() != null && this.getCodigo().equals( castOther.getCodigo() ) ) ) {
            if ( ( this.getTipoQuestionario() == castOther.getTipoQuestionario() ) ||
                  ( this.getTipoQuestionario() != null && castOther.getTipoQuestionario() != null && this.getTipoQuestionario().equals( castOther.getTipoQuestionario() ) ) ) {
               if ( ( this.getQuestionario() == castOther.getQuestionario() ) ||
                     ( this.getQuestionario() != null && castOther.getQuestionario() != null && this.getQuestionario().equals( castOther.getQuestionario() ) ) ) {
                  if ( ( this.getAplicacao() == castOther.getAplicacao() ) ||
                        ( this.getAplicacao() != null && castOther.getAplicacao() != null && this.getAplicacao().equals( castOther.getAplicacao() ) ) ) {
                     return true;
                  } else return false;
               } else return false;
            } else return false;
         } else return false;
      } else return false;
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Same field order as equals, with null contributing 0. Example: all five fields null gives
      // 17 * 37^5 = 1178847269, which still fits in an int.
      int result = 17;
      result = 37 * result + ( getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode() );
      result = 37 * result + ( getCodigo() == null ? 0 : this.getCodigo().hashCode() );
      result = 37 * result + ( getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode() );
      result = 37 * result + ( getQuestionario() == null ? 0 : this.getQuestionario().hashCode() );
      result = 37 * result + ( getAplicacao() == null ? 0 : this.getAplicacao().hashCode() );
      return result;
   }

}
