/*
 * Maps LY_CARTA_COBRANCA rows to an entity whose key, carta_cobranca, is generated by the
 * database. Required columns are cobranca, carta, local and dt_emissao, while dt_comparecimento
 * and lote may be null. Every property goes through the inherited Entidade store under its
 * lower-case column name, and getPK returns the generated key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity()
@Table(name="LY_CARTA_COBRANCA")
public class Ly_carta_cobranca extends techne.data.Entidade implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * With IDENTITY generation the database assigns the value when the row is inserted, so nothing
    * in this class gives a new entity a key before then. Fifteen integer digits allow at most
    * 999999999999999.
    */
   @Id
   @GeneratedValue(strategy=GenerationType.IDENTITY)
   @Column(name="CARTA_COBRANCA", precision=15, scale=0, nullable=false)
   @Digits(fraction=0, integer=15)
   public Long getCarta_cobranca()
   {
      return super.getLong("carta_cobranca");
   }
   public void setCarta_cobranca(Long carta_cobranca)
   {
      super.put("carta_cobranca", carta_cobranca);
   }

   /**
    * Cobranca and lote allow 10 integer digits: 9999999999 passes and 10000000000 fails, though
    * both fit a Long.
    */
   @Column(name="COBRANCA", precision=10, scale=0, nullable=false)
   @NotNull
   @Digits(fraction=0, integer=10)
   public Long getCobranca()
   {
      return super.getLong("cobranca");
   }
   public void setCobranca(Long cobranca)
   {
      super.put("cobranca", cobranca);
   }

   /**
    * Carta is limited to 3 digits, so values up to 999 in magnitude pass.
    */
   @Column(name="CARTA", precision=3, scale=0, nullable=false)
   @NotNull
   @Digits(fraction=0, integer=3)
   public Short getCarta()
   {
      return super.getShort("carta");
   }
   public void setCarta(Short carta)
   {
      super.put("carta", carta);
   }

   @Column(name="LOCAL", length=100, nullable=false)
   @NotNull
   @Size(max=100, message="deve ter no máximo {max} caracteres")
   public String getLocal()
   {
      return super.getString("local");
   }
   public void setLocal(String local)
   {
      super.put("local", local);
   }

   @Column(name="DT_EMISSAO", length=23, nullable=false)
   @NotNull
   public java.util.Date getDt_emissao()
   {
      return super.getDate("dt_emissao");
   }
   public void setDt_emissao(java.util.Date dt_emissao)
   {
      super.put("dt_emissao", dt_emissao);
   }

   @Column(name="DT_COMPARECIMENTO", length=23)
   public java.util.Date getDt_comparecimento()
   {
      return super.getDate("dt_comparecimento");
   }
   public void setDt_comparecimento(java.util.Date dt_comparecimento)
   {
      super.put("dt_comparecimento", dt_comparecimento);
   }

   @Column(name="LOTE", precision=10, scale=0)
   @Digits(fraction=0, integer=10)
   public Long getLote()
   {
      return super.getLong("lote");
   }
   public void setLote(Long lote)
   {
      super.put("lote", lote);
   }

   /**
    * Returns the generated key, which holds the database value only after the entity has been
    * persisted or loaded.
    */
   @Transient
   public Serializable getPK()
   {
      return getCarta_cobranca();
   }
}
