package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * CLASSE QUE EXPRESSA A ENTIDADE RACIONAL LY_PARTICIPACAO_QUEST.
 */
@Entity
@Table( name = "LY_PARTICIPACAO_QUEST" )
public class ParticipacaoQuest implements Serializable {

   /**
    * Changing this value makes previously serialized instances fail to deserialize.
    */
   private static final long   serialVersionUID = 1L;

   /** Atributo id. */
   private ParticipacaoQuestId id;

   /** Atributo aplicQuestionario. */
   private AplicQuestionario   aplicQuestionario;

   /** Atributo avaliador. */
   private Avaliador           avaliador;

   /** Atributo dataPart. */
   private Date                dataPart;

   /** Atributo obrigatoria. */
   private char                obrigatoria;

   /**
    * Instanciando um objeto da Classe.
    */
   public ParticipacaoQuest() {
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param id Id
    * @param aplicQuestionario Aplicacoes de Questionario
    * @param avaliador Entidade Serem Avaliadas / Avaliadores
    * @param obrigatoria Obrigatoria
    */
   public ParticipacaoQuest( ParticipacaoQuestId id, AplicQuestionario aplicQuestionario, Avaliador avaliador, char obrigatoria ) {
      super();
      // The id alone supplies all five key columns, so its TIPO_QUESTIONARIO, QUESTIONARIO and
      // APLICACAO must match aplicQuestionario, and its TIPO_OBJETO and CODIGO must match
      // avaliador.
      this.id = id;
      this.aplicQuestionario = aplicQuestionario;
      this.avaliador = avaliador;
      // dataPart stays null with this constructor; DATA_PART is the only nullable column in this
      // entity.
      this.obrigatoria = obrigatoria;
   }

   /**
    * Instanciando um objeto da Classe..
    * 
    * @param id Id
    * @param aplicQuestionario Aplicacoes de Questionario
    * @param avaliador Entidade Serem Avaliadas / Avaliadores
    * @param dataPart Data Participacao
    * @param obrigatoria Obrigatoria
    */
   public ParticipacaoQuest( ParticipacaoQuestId id, AplicQuestionario aplicQuestionario, Avaliador avaliador, Date dataPart, char obrigatoria ) {
      super();
      this.id = id;
      this.aplicQuestionario = aplicQuestionario;
      this.avaliador = avaliador;
      this.dataPart = dataPart;
      this.obrigatoria = obrigatoria;
   }

   /**
    * Retorna id.
    * 
    * @return the id
    */
   @EmbeddedId
   @AttributeOverrides( {  @AttributeOverride( name = "tipoObjeto", column = @Column( name = "TIPO_OBJETO", nullable = false, length = 20 ) ),
                           @AttributeOverride( name = "codigo", column = @Column( name = "CODIGO", nullable = false, length = 80 ) ),
                           @AttributeOverride( name = "tipoQuestionario", column = @Column( name = "TIPO_QUESTIONARIO", nullable = false, length = 20 ) ),
                           @AttributeOverride( name = "questionario", column = @Column( name = "QUESTIONARIO", nullable = false, length = 20 ) ),
                           @AttributeOverride( name = "aplicacao", column = @Column( name = "APLICACAO", nullable = false, length = 20 ) ) } )
   public ParticipacaoQuestId getId() {
      // Mapping annotations sit on the getters, so the provider reads and writes state through
      // these accessors. The five overrides fix the key's column names, lengths and non-null rule.
      return this.id;
   }

   /**
    * Atualiza id.
    * 
    * @param id the id to set
    */
   public void setId( ParticipacaoQuestId id ) {
      this.id = id;
   }

   /**
    * Retorna aplicQuestionario.
    * 
    * @return the aplicQuestionario
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumns( {   @JoinColumn( name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false ),
                     @JoinColumn( name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false, insertable = false, updatable = false ),
                     @JoinColumn( name = "APLICACAO", referencedColumnName = "APLICACAO", nullable = false, insertable = false, updatable = false ) } )
   public AplicQuestionario getAplicQuestionario() {
      // These join columns repeat key columns and are marked insertable=false, updatable=false, so
      // the association is read-only. Changing it does not change the stored row; only setId does.
      // Being LAZY, it may return an uninitialized proxy.
      return this.aplicQuestionario;
   }

   /**
    * Atualiza aplicQuestionario.
    * 
    * @param aplicQuestionario the aplicQuestionario to set
    */
   public void setAplicQuestionario( AplicQuestionario aplicQuestionario ) {
      this.aplicQuestionario = aplicQuestionario;
   }

   /**
    * Retorna avaliador.
    * 
    * @return the avaliador
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumns( {   @JoinColumn( name = "TIPO_OBJETO", referencedColumnName = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false ),
                     @JoinColumn( name = "CODIGO", referencedColumnName = "CODIGO", nullable = false, insertable = false, updatable = false ) } )
   public Avaliador getAvaliador() {
      // Read-only join on TIPO_OBJETO and CODIGO, like aplicQuestionario; it has to be kept
      // consistent with the id by hand.
      return this.avaliador;
   }

   /**
    * Atualiza avaliador.
    * 
    * @param avaliador the avaliador to set
    */
   public void setAvaliador( Avaliador avaliador ) {
      this.avaliador = avaliador;
   }

   /**
    * Retorna dataPart.
    * 
    * @return the dataPart
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DATA_PART", length = 23 )
   public Date getDataPart() {
      return this.dataPart;
   }

   /**
    * Atualiza dataPart.
    * 
    * @param dataPart the dataPart to set
    */
   public void setDataPart( Date dataPart ) {
      this.dataPart = dataPart;
   }

   /**
    * Retorna obrigatoria.
    * 
    * @return the obrigatoria
    */
   @Column( name = "OBRIGATORIA", nullable = false, length = 1 )
   public char getObrigatoria() {
      return this.obrigatoria;
   }

   /**
    * Atualiza obrigatoria.
    * 
    * @param obrigatoria the obrigatoria to set
    */
   public void setObrigatoria( char obrigatoria ) {
      this.obrigatoria = obrigatoria;
   }

}
