/*
 * Reads and inserts the activity rows of a student's internship or work history. Each row is keyed
 * by aluno, disciplina, ordem, ano, semestre and estagio_trab. listar requires all six key values
 * and runs one parameterized select. inserirNaMao runs the inherited validations, writes the row
 * with its own insert statement and stores the key returned by the repository on the entity.
 * validarOperacao adds no rule of its own here, so inserts depend only on the base-class checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistestagioAtvsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;
import techne.lyceum.util.Validacoes;

@Service("servicoHistEstagioAtvsDAO")
public class ServicoHistEstagioAtvsDAOImpl extends ServicoHistestagioAtvsDAOBase
    implements ServicoHistEstagioAtvsDAO {

  @Override
  protected void validarOperacao(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova,
      OperacaoDAO operacao) {

  }
  
  @Override
  public List<Ly_histestagio_atvs> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo, String estagio) {

	  // All six key parts go through Validacoes.validarCampoObrigatorio, each with a display
	  // label, before any SQL is built.
	  Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
    Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
    Validacoes.validarCampoObrigatorio(ordem, "ORDEM");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Semestre");
    Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
    
	  // The periodo placeholder binds to column semestre and estagio binds to estagio_trab, so the
	  // map keys below must use these placeholder names, not the column names.
	  String sql = 
			  "select * from Ly_histestagio_atvs where aluno = :aluno and disciplina =:disciplina and ordem = :ordem and ano =:ano and semestre = :periodo and estagio_trab = :estagio "+
					  "ORDER BY ANO, SEMESTRE, DISCIPLINA, ORDEM, ALUNO, ESTAGIO_TRAB ";
		  
	  Map<String, Object> param = new HashMap<>();
	  param.put("aluno", aluno);
	  param.put("disciplina", disciplina);
	  param.put("ordem", ordem);
	  param.put("ano", ano);
	  param.put("periodo", periodo);
	  param.put("estagio", estagio);
	  
	  
	  // buscarSQLDTO maps each result row onto a Ly_histestagio_atvs.
	  return getRepositorio().buscarSQLDTO(sql, param, Ly_histestagio_atvs.class);
  }
  
  @Override
  public Ly_histestagio_atvs inserirNaMao(final Ly_histestagio_atvs entidadeNova) {
    // The checks run in this fixed order, with null as the old entity because no row exists yet.
    // If one of them throws, the insert is never sent.
    validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
    
    // Several placeholder names differ from their columns: datainicio fills DTINI, datafim fills
    // DTFIM, periodo fills SEMESTRE and estagio fills ESTAGIO_TRAB.
    String sql = "insert into Ly_histestagio_atvs (DESCRICAO, DTINI, DTFIM, ALUNO, ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, ORDEM) " + 
                 "                             values (:descricao, :datainicio, :datafim, :aluno, :ano, :disciplina, :estagio, :periodo, :ordem)";
              
    Map<String, Object> param = new HashMap<>();
    
    param.put("aluno", entidadeNova.getAluno());
    param.put("disciplina", entidadeNova.getDisciplina());
    param.put("ordem", entidadeNova.getOrdem());
    param.put("ano", entidadeNova.getAno());
    param.put("periodo", entidadeNova.getSemestre());
    param.put("estagio", entidadeNova.getEstagio_trab());
    
    param.put("descricao", entidadeNova.getDescricao());
    param.put("datainicio", entidadeNova.getDtini());
    param.put("datafim", entidadeNova.getDtfim());
    
    // The repository result is cast to String and parsed as the new row's key, so "57" becomes
    // 57L. A null or non-numeric text makes new Long throw NumberFormatException after the insert
    // has been sent.
    String retorno = (String) getRepositorio().executaInsert(sql, param);
    entidadeNova.setChave(new Long(retorno));
    
    return entidadeNova;
  }



}
