/*
 * Lists a student's advisors through a JPQL query over the Orientadores entity, joined to the
 * advisor's docente to fetch the teacher's full name. The repository arrives by setter injection
 * and must be set before listarOrientadores runs. Each result row is a DataMap keyed by the
 * query's aliases.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

/**
 * Serviço para controle de orientadores
 */
@Service("servicoOrientador")
public class ServicoOrientadorImpl implements ServicoOrientador  {

     /**
      * Set by Spring through the setter below; the only query in this class goes through it.
      */
     private Repositorio repositorio;
     
     @Autowired
     public void setRepositorio(Repositorio repositorio) {
         this.repositorio = repositorio;
    }


   /**
    * Lista orientadores do aluno
    *
    * @param pCodAluno código do aluno
    * @return dataset com orientadores
    */
   @Override
   public List<DataMap> listarOrientadores(String pCodAluno) {

        // Only null is rejected here; an empty code reaches the query unchanged.
        if(pCodAluno == null ) {
            throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
           }

       StringBuilder consultaHQL = new StringBuilder();
       consultaHQL.append( " select ");
       consultaHQL.append( "   o.id.aluno as aluno, ");
       consultaHQL.append( " o.id.numFunc as docente, ");
       consultaHQL.append( " o.dataDesignacao as dataInicial, ");
       consultaHQL.append( " o.dataFinalOrientacao as dataFinal, ");
       consultaHQL.append( "  o.observacao as observacao, ");
       consultaHQL.append( " o.tipoOrientador as tipo, ");
       // The alias ordem exposes the orientador sequence number held in the composite id.
       consultaHQL.append( " o.id.orientador as ordem, ");
       consultaHQL.append( " d.nomeCompleto as nomeDocente ");
       consultaHQL.append( " from Orientadores o ");
       // This is an inner join, so an orientation without a docente association is left out of the
       // result.
       consultaHQL.append( " join o.docente d ");
       // There is no ORDER BY, so rows come back in whatever order the database returns.
       consultaHQL.append( " where o.id.aluno = :codAluno ");
        
        
       Map<String, Object> params = new HashMap<String, Object>();
       params.put("codAluno", pCodAluno);


       return repositorio.buscarJPQLMap(consultaHQL.toString(), params);
        
    }
     
     

}
