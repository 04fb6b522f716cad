/*
 * Reads, checks and inserts the company records of a student's internship, the rows whose
 * CARGA_HORARIA the internship history sums. validarOperacao requires a company, plus a
 * well-formed e-mail when one is given, on both insert and update. listar requires the six-part
 * key and returns rows joined to ly_empresa for the company name. inserirNaMao runs the inherited
 * checks with this class's rule last, then inserts every column with explicit SQL and stores the
 * returned key on the entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoHistestagioEmpresaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;
import techne.lyceum.util.Validacoes;

@Service("servicoHistEstagioEmpresaDAO")
public class ServicoHistEstagioEmpresaDAOImpl extends ServicoHistestagioEmpresaDAOBase
    implements ServicoHistEstagioEmpresaDAO {
  
  @Override
  protected void validarOperacao(Ly_histestagio_empresa entidadeVelha, Ly_histestagio_empresa entidadeNova,
      OperacaoDAO operacao) {

    // Insert and update share these rules, and any other operation skips them.
    if (OperacaoDAO.INSERCAO.equals(operacao) 
        || OperacaoDAO.ALTERACAO.equals(operacao)) {
      
      Validacoes.validarCampoObrigatorio(entidadeNova.getEmpresa(), "Empresa");
      
      // A null or empty e-mail is accepted. Any other value must pass Validacoes.validaEmail, or
      // the operation stops with LyceumException.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getEmail()) && !Validacoes.validaEmail(entidadeNova.getEmail())){
        throw new LyceumException("E-mail inválido");
      }
      
    }
  
  }
  
  @Override
  public List<Ly_histestagio_empresa> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo, String estagio) {

    // All six key parts must be present before the query is built.
    Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
    Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
    Validacoes.validarCampoObrigatorio(ordem, "Ordem");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Semestre");
    Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
    
	  // The inner join keeps only history rows whose EMPRESA exists in ly_empresa and exposes that
	  // company's NOME as NOME_EMPRESA. periodo and estagio bind to semestre and estagio_trab.
	  String sql = "select e.*, emp.NOME as NOME_EMPRESA from Ly_histestagio_empresa e "+
	               "inner join ly_empresa emp on e.EMPRESA = emp.EMPRESA   "+ 
			 "where aluno = :aluno and disciplina =:disciplina and ordem = :ordem and "+
			 " ano =:ano and semestre = :periodo and estagio_trab = :estagio "+
					  "ORDER BY ANO, SEMESTRE, DISCIPLINA, ORDEM, ALUNO, ESTAGIO_TRAB";
			  
	  Map<String, Object> param = new HashMap<>();
	  param.put("aluno", aluno);
	  param.put("disciplina", disciplina);
	  param.put("ordem", ordem);
	  param.put("ano", ano);
	  param.put("periodo", periodo);
	  param.put("estagio", estagio);
		  
		  
	  return getRepositorio().buscarSQLDTO(sql, param, Ly_histestagio_empresa.class);
  }
  
  @Override
  public Ly_histestagio_empresa inserirNaMao(final Ly_histestagio_empresa entidadeNova) {
    // The checks run in this order with null as the old entity, so the company and e-mail rules of
    // validarOperacao apply last. If any check throws, nothing is inserted.
    validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
    validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
   
    // Several placeholders differ from their columns: cargaHoraria fills CARGA_HORARIA, ciaSeguro
    // COMP_SEGURO, data DATA_PROTOCOLO, extraCurricular EXTRA_CURRICULAR, tipo TIPO_REMUNERACAO,
    // periodo SEMESTRE and estagio ESTAGIO_TRAB. The map keys must use the placeholder names.
    String sql = "insert into LY_HISTESTAGIO_EMPRESA (APOLICE, CARGA_HORARIA, CARGO, COMP_SEGURO, DATA_PROTOCOLO, EMAIL, EMPRESA, EXTRA_CURRICULAR,  FUNCAO, MOEDA, "+
                 "PROTOCOLO, SALARIO, SUPERVISOR, TIPO_REMUNERACAO, ALUNO, ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, ORDEM)  values "+ 
                 "(:apolice, :cargaHoraria, :cargo, :ciaSeguro, :data, :email, :empresa, :extraCurricular, :funcao, :moeda, "+ 
                 ":protocolo, :salario, :supervisor, :tipo,  :aluno, :ano, :disciplina, :estagio, :periodo, :ordem ) ";
    
     Map<String, Object> param = new HashMap<>();
    
    param.put("apolice", entidadeNova.getApolice());
    param.put("cargaHoraria", entidadeNova.getCarga_horaria());
    param.put("cargo", entidadeNova.getCargo());
    param.put("ciaSeguro", entidadeNova.getComp_seguro());
    param.put("data", entidadeNova.getData_protocolo());
    param.put("email", entidadeNova.getEmail());
    param.put("empresa", entidadeNova.getEmpresa());
    param.put("extraCurricular", entidadeNova.getExtra_curricular());
    param.put("funcao", entidadeNova.getFuncao());
    param.put("moeda", entidadeNova.getMoeda());
    param.put("protocolo", entidadeNova.getProtocolo());
    param.put("salario", entidadeNova.getSalario());
    param.put("supervisor", entidadeNova.getSupervisor());
    param.put("tipo", entidadeNova.getTipo_remuneracao());
    
    param.put("aluno", entidadeNova.getAluno());
    param.put("disciplina", entidadeNova.getDisciplina());
    param.put("ordem", entidadeNova.getOrdem());
    param.put("ano", entidadeNova.getAno());
    param.put("periodo", entidadeNova.getSemestre());
    param.put("estagio", entidadeNova.getEstagio_trab());
    
    // The repository result is cast to String and parsed as the new key, so "8" becomes 8L. A null
    // or non-numeric text makes new Long throw NumberFormatException after the insert has been
    // sent.
    String retorno = (String) getRepositorio().executaInsert(sql, param);
    entidadeNova.setChave(new Long(retorno));
    
    return entidadeNova;
  }

}
