/*
 * Queries and guards a student's internship history. listar returns the raw rows for one aluno.
 * listar2 adds the discipline name, the advisor names and the workload summed from the company
 * records. listarDisciplinasEstagioMatricula lists the internship disciplines found in the
 * student's enrollment history. The validarOperacao override looks up ordem in LY_HISTMATRICULA on
 * insert and writes it onto the entity, so callers don't supply it.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoHistestagioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.util.Validacoes;

@Service("servicoHistEstagioDAO")
public class ServicoHistEstagioDAOImpl extends ServicoHistestagioDAOBase
    implements ServicoHistEstagioDAO {
  
  @Override
  public List<Ly_histestagio> listar(String aluno) {
    // aluno is required, and the query returns every history row for that student in no stated
    // order.
    Validacoes.validarCampoObrigatorio(aluno, "Aluno");
    
    String sql = 
        " select * from Ly_histestagio h where h.aluno = :aluno ";
    
    Map<String, Object> param = new HashMap<>();
    param.put("aluno", aluno);
    
    List<Ly_histestagio> lista = (List<Ly_histestagio>) getRepositorio().buscarSQLDTO(sql, param, Ly_histestagio.class);
    
    return lista;
  } 

  @Override
  protected void validarOperacao(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
    // On insert, the four fields that locate the enrollment must be present, because they feed the
    // ordem lookup below.
    if(OperacaoDAO.INSERCAO.equals(operacao))  {
      Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Código do Aluno");
      Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
      Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
      Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Semestre");
      

      String sql = 
          " SELECT ORDEM FROM LY_HISTMATRICULA where aluno = :aluno and disciplina =:disciplina "+ " and ano = :ano and semestre = :periodo ";
      Map<String, Object> param = new HashMap<>();
      param.put("aluno", entidadeNova.getAluno());
      param.put("disciplina", entidadeNova.getDisciplina());
      param.put("ano", entidadeNova.getAno());
      param.put("periodo", entidadeNova.getSemestre());
      
      // Takes the first column of the first row returned. A null result means the discipline, ano
      // and semestre are not in the student's enrollment history, and that stops the insert.
      Object ordem = getRepositorio().buscaPrimeiroCampoSql(sql, param);
      
      if(ordem == null) { throw new LyceumException("Disciplina/Ano/Período não pertencem ao histórico do aluno."); }
      // Any ordem set by the caller is replaced by the enrollment's value, parsed from its text,
      // so 2 becomes (short) 2. Text that is not a whole number, or lies outside the short range
      // such as 40000, makes new Short throw NumberFormatException.
      entidadeNova.setOrdem(new Short(ordem.toString()));
      
      // A second advisor (num_func2) is accepted only when the first (num_func) is also set.
      // Leaving both empty, or setting only the first, passes.
      if(entidadeNova.getNum_func2() != null && entidadeNova.getNum_func() == null) {
        throw new LyceumException("Informar primeiramente o Orientador 1.");
      }
      
    } else if (OperacaoDAO.ALTERACAO.equals(operacao)) {
      // On update, ordem already belongs to the row, so it is required instead of looked up.
      Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Código do Aluno");
      Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
      Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
      Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Semestre");
      Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem");
      
      if(entidadeNova.getNum_func2() != null && entidadeNova.getNum_func() == null) {
        throw new LyceumException("Informar primeiramente o Orientador 1.");
      }
      
    }
    
    
  }

  @Override
  public List<Ly_histestagio> listar2(String aluno) {
    // CH_CUMPRIDA_ESTAGIO sums CARGA_HORARIA over the company rows that share this row's full key.
    // CH_CUMPRIDA sums over all of the student's company rows for the same discipline. For
    // example, 100 and 60 hours in two semesters give 100 and 60 on the separate rows but 160 in
    // CH_CUMPRIDA, and a SUM over no rows yields null. The inner join drops rows whose discipline
    // is missing from VW_DISCIPLINA. The left joins keep rows without advisors, leaving NOME1 or
    // NOME2 null.
    String sql="select e.*, d.NOME,  d1.NOME_COMPL as NOME1, d2.NOME_COMPL as NOME2,"+ 
        "(SELECT SUM(CARGA_HORARIA) FROM LY_HISTESTAGIO_EMPRESA ee "+ 
        "where ee.ALUNO = e.ALUNO  and ee.DISCIPLINA = e.DISCIPLINA  and ee.ORDEM = e.ORDEM and ee.ANO = e.ANO and ee.SEMESTRE = e.SEMESTRE and ee.ESTAGIO_TRAB = e.ESTAGIO_TRAB) as CH_CUMPRIDA_ESTAGIO, "+ 
        "(SELECT HORAS_ESTAGIO FROM LY_DISCIPLINA WHERE DISCIPLINA = e.DISCIPLINA) as CH_DISCIPLINA,  "+ 
         "(SELECT SUM(CARGA_HORARIA) FROM LY_HISTESTAGIO_EMPRESA WHERE ALUNO = E.ALUNO AND DISCIPLINA = E.DISCIPLINA) AS CH_CUMPRIDA"+
        " from Ly_histestagio e"+
        " inner join VW_DISCIPLINA d on d.DISCIPLINA = e.DISCIPLINA"+
        " LEFT JOIN LY_DOCENTE d1 on d1.NUM_FUNC = e.NUM_FUNC "+
        " LEFT JOIN LY_DOCENTE d2 on d2.NUM_FUNC = e.NUM_FUNC2 "+
        " where e.aluno = :aluno ";
    
    Map<String, Object> param = new HashMap<>();
    param.put("aluno", aluno);
    
    return (List<Ly_histestagio>) getRepositorio().buscarSQLDTO(sql, param, Ly_histestagio.class);
  }
  
  @Override
  public List<DataMap> listarDisciplinasEstagioMatricula(final String aluno) {
      Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

      StringBuilder querySQL = new StringBuilder(
              " select m.DISCIPLINA, d.NOME, m.DISCIPLINA + ' - ' +  d.NOME AS DESCRICAO from ")
                      .append(" ly_histmatricula m inner join VW_DISCIPLINA d on d.disciplina = m.disciplina ")
                      .append(" where  d.estagio = 'S' and aluno = :aluno  order by d.disciplina");

      Map<String, Object> params = new HashMap<>();
      params.put("aluno", aluno);
      List<DataMap> matriculas = getRepositorio().buscarSqlMap(querySQL.toString(), params);


      return matriculas;
  }
}
