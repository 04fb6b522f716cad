/*
 * Maps one row of LY_BLOCO_INSC_OFERTA_CURSO to a JPA entity whose values are held in the
 * inherited Entidade store. Each getter and setter share a lowercase key named after its column.
 * The entity's own key is a database-generated identity, which getPK returns directly.
 * ID_BLOCO_INSC_ONLINE and OFERTA_DE_CURSO are required Long columns mapped as plain numbers, not
 * as JPA relationships, so loading a row brings no related entity with it.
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

import techne.data.Entidade;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BLOCO_INSC_OFERTA_CURSO
 
*/
@Entity
@Table(name = "LY_BLOCO_INSC_OFERTA_CURSO")
public class Ly_bloco_insc_oferta_curso extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_bloco_insc_oferta_curso(){
      super();
   }
   
   /* gets e sets */
   
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ID_BLOCO_INSC_OFERTA_CURSO", nullable = false, precision = 10, scale = 0)
   @Digits(integer = 10, fraction = 0)
   public Long getId_bloco_insc_oferta_curso(){
      // There is no @NotNull here, because the database assigns the id on insert.
      return super.getLong("id_bloco_insc_oferta_curso");
   }//getId_bloco_insc_oferta_curso
   
   public void setId_bloco_insc_oferta_curso(Long id_bloco_insc_oferta_curso){
      super.put("id_bloco_insc_oferta_curso", id_bloco_insc_oferta_curso);
   }//setId_bloco_insc_oferta_curso
   
   @Column(name = "ID_BLOCO_INSC_ONLINE", nullable = false, precision = 10, scale = 0)
   @NotNull
   @Digits(integer = 10, fraction = 0)
   public Long getId_bloco_insc_online(){
      // Only the number's form is validated: 9999999999 passes @Digits(integer = 10) and
      // 10000000000 fails.
      return super.getLong("id_bloco_insc_online");
   }//getId_bloco_insc_online
   
   public void setId_bloco_insc_online(Long id_bloco_insc_online){
      super.put("id_bloco_insc_online", id_bloco_insc_online);
   }//setId_bloco_insc_online
   
   @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
   @NotNull
   @Digits(integer = 10, fraction = 0)
   public Long getOferta_de_curso(){
      return super.getLong("oferta_de_curso");
   }//getOferta_de_curso
   
   public void setOferta_de_curso(Long oferta_de_curso){
      super.put("oferta_de_curso", oferta_de_curso);
   }//setOferta_de_curso
   
   @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getOrdem(){
      // Three integer digits: values up to 999 pass.
      return super.getShort("ordem");
   }//getOrdem
   
   public void setOrdem(Short ordem){
      super.put("ordem", ordem);
   }//setOrdem
   
   @Column(name = "EXIBE", nullable = false, length = 1)
   @NotNull
   @Size(max = 1, message = "deve ter no máximo {max} caracteres")
   public String getExibe(){
      // This is a required one-character column. Null fails @NotNull and "SN" fails @Size, but an
      // empty string passes both checks.
      return super.getString("exibe");
   }//getExibe
   
   public void setExibe(String exibe){
      super.put("exibe", exibe);
   }//setExibe
   
   @Column(name = "LINK", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getLink(){
      // LINK is optional and holds at most 100 characters, fewer than the 255 allowed for LINK in
      // Ly_banner_loja.
      return super.getString("link");
   }//getLink
   
   public void setLink(String link){
      super.put("link", link);
   }//setLink
   
   @Transient
   public Serializable getPK(){
      // Returns the generated Long id itself as the key.
      return this.getId_bloco_insc_oferta_curso();
   }//getPK
   
}//Ly_bloco_insc_oferta_curso
