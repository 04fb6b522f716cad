package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CLASSE QUE EXPRESSA A CHAVE PRIMARIA DACOMPOSTA DA ENTIDADE LY_PERIODO_UNIDADE.
 */
@Embeddable
public class PeriodoUnidadeId implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Atributo ano. */
   private short             ano;

   /** Atributo periodo. */
   private byte              periodo;

   /** Atributo faculdade. */
   private String            faculdade;

   /**
    * Instanciando um objeto da Classe.
    */
   public PeriodoUnidadeId() {
      // ano and periodo default to 0 and faculdade to null.
      super();
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param ano Ano Letivo (2009, 2010, 2011, ...)
    * @param periodo Periodo Letivo (1, 2...)
    * @param faculdade Tabela das Unidades de Ensino (Faculdades)
    */
   public PeriodoUnidadeId( short ano, byte periodo, String faculdade ) {
      super();
      this.ano = ano;
      this.periodo = periodo;
      this.faculdade = faculdade;
   }

   /**
    * Retorna ano.
    * 
    * @return the ano
    */
   @Column( name = "ANO", nullable = false, precision = 4, scale = 0 )
   public short getAno() {
      // A short holds up to 32767, but precision 4 limits the column to 9999.
      return this.ano;
   }

   /**
    * Atualiza ano.
    * 
    * @param ano the ano to set
    */
   public void setAno( short ano ) {
      this.ano = ano;
   }

   /**
    * Retorna periodo.
    * 
    * @return the periodo
    */
   @Column( name = "PERIODO", nullable = false, precision = 2, scale = 0 )
   public byte getPeriodo() {
      // A byte holds up to 127, but precision 2 limits the column to 99.
      return this.periodo;
   }

   /**
    * Atualiza periodo.
    * 
    * @param periodo the periodo to set
    */
   public void setPeriodo( byte periodo ) {
      this.periodo = periodo;
   }

   /**
    * Retorna faculdade.
    * 
    * @return the faculdade
    */
   @Column( name = "FACULDADE", nullable = false, length = 20 )
   public String getFaculdade() {
      return this.faculdade;
   }

   /**
    * Atualiza faculdade.
    * 
    * @param faculdade the faculdade to set
    */
   public void setFaculdade( String faculdade ) {
      this.faculdade = faculdade;
   }

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals( Object other ) {
      if ( this == other ) return true;
      if ( other == null ) return false;
      if ( !( other instanceof PeriodoUnidadeId ) ) return false;
      PeriodoUnidadeId castOther = ( PeriodoUnidadeId ) other;
      // ano and periodo compare by value; faculdade is compared null-safely.
      return this.getAno() == castOther.getAno() && this.getPeriodo() == castOther.getPeriodo() &&
            ( ( this.getFaculdade() == castOther.getFaculdade() ) || ( this.getFaculdade() != null && castOther.getFaculdade() != null && this.getFaculdade().equals( castOther.getFaculdade() ) ) );
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      int result = 17;
      // Primitive fields are added directly as int. Example: ano 2010, periodo 1, faculdade null
      // gives 629 + 2010 = 2639, then 2639 * 37 + 1 = 97644, then 97644 * 37 = 3612828.
      result = 37 * result + this.getAno();
      result = 37 * result + this.getPeriodo();
      result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
      return result;
   }

}
