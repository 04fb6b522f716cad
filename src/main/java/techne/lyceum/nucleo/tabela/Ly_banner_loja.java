/*
 * Maps one row of LY_BANNER_LOJA to a JPA entity whose values are held in the inherited Entidade
 * store. Each getter reads, and each setter writes, a lowercase key named after its column. The
 * single key ID_BANNER comes from a database identity column, and getPK returns it directly.
 * DESCRICAO, ORDEM, IMAGEM and APLICACAO are required, while LINK and the two dates may be null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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

import techne.data.Entidade;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BANNER_LOJA
 
*/
@Entity
@Table(name = "LY_BANNER_LOJA")
public class Ly_banner_loja extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banner_loja(){
      super();
   }
   
   /* gets e sets */
   
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ID_BANNER", nullable = false, precision = 10, scale = 0)
   @Digits(integer = 10, fraction = 0)
   public Long getId_banner(){
      // There is no @NotNull on the id, because under IDENTITY the database supplies it on insert.
      return super.getLong("id_banner");
   }//getId_banner
   
   public void setId_banner(Long id_banner){
      super.put("id_banner", id_banner);
   }//setId_banner
   
   @Column(name = "DESCRICAO", nullable = false, length = 100)
   @NotNull
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getDescricao(){
      return super.getString("descricao");
   }//getDescricao
   
   public void setDescricao(String descricao){
      super.put("descricao", descricao);
   }//setDescricao
   
   @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getOrdem(){
      // Three integer digits: 999 passes validation and 1000 fails.
      return super.getShort("ordem");
   }//getOrdem
   
   public void setOrdem(Short ordem){
      super.put("ordem", ordem);
   }//setOrdem
   
   @Column(name = "IMAGEM", nullable = false)
   @NotNull
   public byte[] getImagem(){
      // Unlike the other getters, this one reads through the untyped get and casts the result. A
      // null value casts to null. Any value other than a byte array stored under "imagem" makes
      // this cast throw ClassCastException.
      return (byte[]) super.get("imagem");
   }//getImagem
   
   public void setImagem(byte[] imagem){
      super.put("imagem", imagem);
   }//setImagem
   
   @Column(name = "LINK", length = 255)
   @Size(max = 255, message = "deve ter no máximo {max} caracteres")
   public String getLink(){
      return super.getString("link");
   }//getLink
   
   public void setLink(String link){
      super.put("link", link);
   }//setLink
   
   @Column(name = "DT_INI", length = 23)
   public Date getDt_ini(){
      // Both dates are optional and are returned as the java.util.Date stored under the key.
      return super.getDate("dt_ini");
   }//getDt_ini
   
   public void setDt_ini(Date dt_ini){
      super.put("dt_ini", dt_ini);
   }//setDt_ini
   
   @Column(name = "DT_FIM", length = 23)
   public Date getDt_fim(){
      return super.getDate("dt_fim");
   }//getDt_fim
   
   public void setDt_fim(Date dt_fim){
      super.put("dt_fim", dt_fim);
   }//setDt_fim
   
   @Column(name = "APLICACAO", nullable = false, length = 255)
   @NotNull
   @Size(max = 255, message = "deve ter no máximo {max} caracteres")
   public String getAplicacao(){
      // APLICACAO is required and holds at most 255 characters. An empty string passes both
      // @NotNull and @Size.
      return super.getString("aplicacao");
   }//getAplicacao
   
   public void setAplicacao(String aplicacao){
      super.put("aplicacao", aplicacao);
   }//setAplicacao
   
   @Transient
   public Serializable getPK(){
      // Returns the Long id itself as the key, not a key object.
      return this.getId_banner();
   }//getPK
   
}//Ly_banner_loja
