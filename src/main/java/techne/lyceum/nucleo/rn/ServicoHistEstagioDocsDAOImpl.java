/*
 * Reads and inserts the document records of a student's internship, keyed by aluno, disciplina,
 * ordem, ano, semestre and estagio_trab. listar requires all six key values and runs one
 * parameterized select. inserirNaMao runs the inherited validations in a fixed order, inserts the
 * row with explicit SQL and sets the key returned by the repository on the entity. validarOperacao
 * adds no rule here, so only the base-class checks guard an insert.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistestagioDocsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.util.Validacoes;

@Service("servicoHistEstagioDocsDAO")
public class ServicoHistEstagioDocsDAOImpl extends ServicoHistestagioDocsDAOBase
    implements ServicoHistEstagioDocsDAO {
  
  @Override
  protected void validarOperacao(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova,
      OperacaoDAO operacao) {

  }
 
  @Override
  public List<Ly_histestagio_docs> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo, String estagio) {
    // All six key parts must be present before the query is built.
    Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
    Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
    Validacoes.validarCampoObrigatorio(ordem, "Ordem");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Semestre");
    Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
    
    // The periodo placeholder binds to semestre and estagio binds to estagio_trab, so the map keys
    // below must use these placeholder names.
    String sql = 
        "select * from Ly_histestagio_docs where aluno = :aluno and disciplina =:disciplina and ordem = :ordem and ano =:ano and semestre = :periodo and estagio_trab = :estagio "+
            "ORDER BY ANO, SEMESTRE, DISCIPLINA, ORDEM, ALUNO, ESTAGIO_TRAB";
        
    Map<String, Object> param = new HashMap<>();
    param.put("aluno", aluno);
    param.put("disciplina", disciplina);
    param.put("ordem", ordem);
    param.put("ano", ano);
    param.put("periodo", periodo);
    param.put("estagio", estagio);

    return getRepositorio().buscarSQLDTO(sql, param, Ly_histestagio_docs.class);
  }
  
  @Override
  public Ly_histestagio_docs inserirNaMao(final Ly_histestagio_docs entidadeNova) {
    // The checks run in this order with null as the old entity. If any of them throws, no insert
    // is sent.
    validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
    
    // The placeholder previsao fills PREV_ENTREGA, and periodo and estagio fill SEMESTRE and
    // ESTAGIO_TRAB. Every other placeholder matches its column name.
    String sql = "insert into Ly_histestagio_docs (DESCRICAO, ENTREGA, PREV_ENTREGA, ALUNO, ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, ORDEM) " + 
                 "                             values (:descricao, :entrega, :previsao, :aluno, :ano, :disciplina, :estagio, :periodo, :ordem)";
              
    Map<String, Object> param = new HashMap<>();
    
    param.put("aluno", entidadeNova.getAluno());
    param.put("disciplina", entidadeNova.getDisciplina());
    param.put("ordem", entidadeNova.getOrdem());
    param.put("ano", entidadeNova.getAno());
    param.put("periodo", entidadeNova.getSemestre());
    param.put("estagio", entidadeNova.getEstagio_trab());
    
    param.put("descricao", entidadeNova.getDescricao());
    param.put("entrega", entidadeNova.getEntrega());
    param.put("previsao", entidadeNova.getPrev_entrega());
    
    // The repository result is cast to String and parsed into the entity's chave, so "12" becomes
    // 12L. A null or non-numeric text makes new Long throw NumberFormatException.
    String retorno = (String) getRepositorio().executaInsert(sql, param);
    entidadeNova.setChave(new Long(retorno));
    return entidadeNova;
  }

}
