/*
 * Entity for table LY_PALM, keyed by the PALM string, exposing the PalmSemestre rows that refer to
 * it.
 */
package techne.lyceum.nucleo.modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="LY_PALM"
)
public class Palm  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private String palm;
     /**
      * Starts as an empty set, so the getter does not return null unless a constructor or setter
      * passes null.
      */
     private Set<PalmSemestre> palmSemestres = new HashSet<PalmSemestre>(0);

    public Palm() {
    }

	
    public Palm(String palm) {
        this.palm = palm;
    }
    public Palm(String palm, Set<PalmSemestre> palmSemestres) {
       this.palm = palm;
       this.palmSemestres = palmSemestres;
    }
   
     @Id 
    
    @Column(name="PALM", unique=true, nullable=false, length=50)
    public String getPalm() {
        return this.palm;
    }
    
    public void setPalm(String palm) {
        this.palm = palm;
    }
/**
 * mappedBy makes PalmSemestre.palm the owning side, so adding to this set alone stores nothing;
 * the link is written through the PALM column of PalmSemestreId.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="palm")
    public Set<PalmSemestre> getPalmSemestres() {
        return this.palmSemestres;
    }
    
    public void setPalmSemestres(Set<PalmSemestre> palmSemestres) {
        this.palmSemestres = palmSemestres;
    }




}
