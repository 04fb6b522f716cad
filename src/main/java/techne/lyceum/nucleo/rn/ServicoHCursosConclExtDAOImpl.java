/*
 * Service for students' external-course completion records (Ly_h_cursos_concl_ext): listar reads
 * them with student and course names and fills in diploma data, and validarOperacao guards inserts
 * and updates. For rows with no diploma_faculdade, listar calls the A_dados_diploma_ext stored
 * procedure and copies its non-empty outputs onto the row. It looks up the faculty's full name in
 * VW_OUTRAS_FACULDADES and stores it under the key Nome_Faculdade. For procedure rows, that lookup
 * runs only when the procedure returned a faculty code. validarOperacao uses obterRegistro and
 * obterProcesso to reject a registro or processo already held by another student, and it checks
 * the order of the diploma dates. Every query goes through the repository given by
 * getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_dados_diploma_ext;
import techne.lyceum.nucleo.rn.dao.ServicoHCursosConclExtDAOBase;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl_ext;

@SuppressWarnings({ "boxing", "unchecked" })
@Service("servicoHCursosConclExtDAO")
public class ServicoHCursosConclExtDAOImpl extends ServicoHCursosConclExtDAOBase implements ServicoHCursosConclExtDAO {

	// Flex-field validator; in this class it is called only from validarFlexFields.
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	public List<Ly_h_cursos_concl_ext> listar(String aluno) {
		// The query ends in where 1=1 so the optional student filter can be appended as a plain
		// "and" clause. The inner joins keep only rows whose student and external course have
		// matching rows in ly_aluno and ly_curso_externo.
		String sql = "select h.*, a.NOME_COMPL as nomeAluno, c.NOME as nomeCurso from ly_h_cursos_concl_ext h join ly_aluno a on h.ALUNO=a.ALUNO join ly_curso_externo c on h.CURSO=c.CURSO left join " +
				"  VW_OUTRAS_FACULDADES vw  on vw.OUTRA_FACULDADE = h.diploma_faculdade where 1=1 ";
		DataMap param = new DataMap();

		// A null or empty aluno adds no filter, so the records of every student are returned.
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql += "and h.aluno = :aluno ";
			param.put("aluno", aluno);
		}
		// Each row is then enriched one at a time: each row gets a view lookup, a procedure call,
		// or a procedure call followed by a view lookup.
		List<Ly_h_cursos_concl_ext> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_h_cursos_concl_ext.class);
		//inicio do calculo de nome da faculdade dos cursos externos do aluno
		for (Ly_h_cursos_concl_ext diplomaAluno : retorno) {
			// Rows without a stored issuing faculty take their diploma data from the procedure;
			// rows that have one only need the faculty's full name.
			if(Validacoes.ehNullOuVazio(diplomaAluno.getDiploma_faculdade())) {
				//busca os dados do diploma externo pela procedure
				A_dados_diploma_ext.Params paramsEP = new A_dados_diploma_ext.Params();

				// The output parameters are seeded with empty strings before the call and read
				// back from paramsEP after it.
				String p_unidade_emissora = "";
				String p_nome_reitor = "";
				String p_processo = "";
				
				paramsEP.setP_aluno(diplomaAluno.getAluno());
				paramsEP.setP_curso(diplomaAluno.getCurso());
				paramsEP.setP_unidade_emissora(p_unidade_emissora);
				paramsEP.setP_nome_reitor(p_nome_reitor);
				paramsEP.setP_processo(p_processo);
				
				// The procedure receives the row's student and course and writes its results into
				// paramsEP.
				A_dados_diploma_ext.execute(getRepositorio(), paramsEP);
				
				//popula as novas variaveis
				p_unidade_emissora = paramsEP.getP_unidade_emissora();
				p_nome_reitor = paramsEP.getP_nome_reitor();
				p_processo = paramsEP.getP_processo();
				
				
				// Only non-empty outputs overwrite the row, so empty results leave the loaded
				// values as they were. The faculty name is looked up only when a faculty code came
				// back.
				if(!Validacoes.ehNullOuVazio(p_unidade_emissora)) {
					diplomaAluno.setDiploma_faculdade(p_unidade_emissora);
					//seta o nome completo da faculdade retornada pela procedure
					String sql2 = "select * from VW_OUTRAS_FACULDADES where OUTRA_FACULDADE=:p_unidade_emissora ";
					DataMap parametro = new DataMap ();			
					parametro.put("p_unidade_emissora", p_unidade_emissora);

					// When the view has no matching row, this is null and Nome_Faculdade is stored
					// as null rather than left unset.
					DataMap faculdadeEmissora = getRepositorio().buscaResultadoUnicoSql(sql2, parametro);
					String nomeOutraFaculdade = faculdadeEmissora != null ? faculdadeEmissora.getString("NOME_COMP") : null;
					diplomaAluno.put("Nome_Faculdade", nomeOutraFaculdade);
				}
				
				if(!Validacoes.ehNullOuVazio(p_nome_reitor)) {
					diplomaAluno.setNome_reitor(p_nome_reitor);
				}
				
				if(!Validacoes.ehNullOuVazio(p_processo)) {
					diplomaAluno.setProcesso(p_processo);
				}
				
				
			}else {
				//seta o nome completo com base da tabela de campo de acordo com o id presente na entidade
				String sql2 = "select * from VW_OUTRAS_FACULDADES where OUTRA_FACULDADE=:diplomaFaculdade ";
				DataMap parametro = new DataMap ();			
				// The same view lookup as above, keyed by the faculty code already on the row.
				parametro.put("diplomaFaculdade", diplomaAluno.getDiploma_faculdade());

				DataMap faculdadeDiploma = getRepositorio().buscaResultadoUnicoSql(sql2, parametro);
				String nomeOutraFaculdade = faculdadeDiploma != null ? faculdadeDiploma.getString("NOME_COMP") : null;
				diplomaAluno.put("Nome_Faculdade", nomeOutraFaculdade);
			}
			
		}
		
		return retorno;
	}
	
	@Override
	protected void validarOperacao(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
		// Removals pass without checks; all three rules apply to inserts and updates alike.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			
		//Regra 1: Não pode inserir/alterar numero de registro do diploma de um curso externo já cadastro para outro aluno
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()) && !Validacoes.ehNullOuVazio(entidadeNova.getRegistro())) {
				// obterRegistro skips rows of the same student, so a student may repeat their own
				// registro. Example: registro R1 is saved for student A and then entered for
				// student B; the query finds A's row, and the save fails with a message naming R1
				// and A.
				Ly_h_cursos_concl_ext verificaRegistro = obterRegistro(entidadeNova.getRegistro() , entidadeNova.getAluno());
				
				if(!Validacoes.ehNullOuVazio(verificaRegistro) && !Validacoes.ehNullOuVazio(verificaRegistro.getRegistro())) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoHCursosConclExtDAO.validarOperacao.registro.ja.esta.sendo.usado", verificaRegistro.getRegistro() , verificaRegistro.getAluno()));
				}
			}
			
		//Regra 2: Não pode cadastrar um processo já presente
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()) && !Validacoes.ehNullOuVazio(entidadeNova.getProcesso())) {
				// The same check applied to processo, through obterProcesso.
				Ly_h_cursos_concl_ext verificaProcesso = obterProcesso(entidadeNova.getProcesso() ,  entidadeNova.getAluno());
				
				if(!Validacoes.ehNullOuVazio(verificaProcesso) && !Validacoes.ehNullOuVazio(verificaProcesso.getProcesso())) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoHCursosConclExtDAO.validarOperacao.processo.ja.esta.sendo.usado", verificaProcesso.getProcesso() , verificaProcesso.getAluno()));
				}
			}
			
		//Regra 3: Data de retirada não pode ser menor que a data de emissão do diploma
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_diploma()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_retira_dip())) {
				// compareTo > 0 means the diploma date is after the withdrawal date, and equal
				// dates pass. Example: a diploma dated the 10th with a withdrawal on the 9th
				// throws.
				if(entidadeNova.getDt_diploma().compareTo(entidadeNova.getDt_retira_dip()) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoHCursosConclExtDAO.validarOperacao.data.retirada.menor.data.diploma"));
				}
			}			
			
		}
	}
	
	// Fetches a single row with the given registro whose student differs from aluno. Each filter
	// is added only when its argument is non-empty, so with both arguments empty the query has no
	// condition at all.
	public Ly_h_cursos_concl_ext obterRegistro (String registro, String aluno) {
		String sql = "select * from Ly_h_cursos_concl_ext where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(registro)) {
			sql += "and registro = :registro ";
			param.put("registro", registro);
		}
		
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql += "and aluno <> :aluno ";
			param.put("aluno", aluno);
		}
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param ,  Ly_h_cursos_concl_ext.class);
	}
	
	// Works like obterRegistro but matches on processo instead of registro.
	public Ly_h_cursos_concl_ext obterProcesso (String processo, String aluno) {
		String sql = "select * from Ly_h_cursos_concl_ext where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(processo)) {
			sql += "and processo = :processo ";
			param.put("processo", processo);
		}
		
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql += "and aluno <> :aluno ";
			param.put("aluno", aluno);
		}
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param ,  Ly_h_cursos_concl_ext.class);
	}
	
	// Each non-empty FL_FIELD_01 to FL_FIELD_10 is passed to servicoFlexFields.validarFlexField
	// with this table's name, and the returned value is written back into the entity. Empty fields
	// are left untouched, and a null entity returns at once.
	private void validarFlexFields(Ly_h_cursos_concl_ext entidadeNova){
			
		if(Validacoes.ehNullOuVazio(entidadeNova)){
			return;
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())){
			entidadeNova.setFl_field_01(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_01", entidadeNova.getFl_field_01()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())){
			entidadeNova.setFl_field_02(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_02", entidadeNova.getFl_field_02()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())){
			entidadeNova.setFl_field_03(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_03", entidadeNova.getFl_field_03()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())){
			entidadeNova.setFl_field_04(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_04", entidadeNova.getFl_field_04()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())){
			entidadeNova.setFl_field_05(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_05", entidadeNova.getFl_field_05()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())){
			entidadeNova.setFl_field_06(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_06", entidadeNova.getFl_field_06()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())){
			entidadeNova.setFl_field_07(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_07", entidadeNova.getFl_field_07()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())){
			entidadeNova.setFl_field_08(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_08", entidadeNova.getFl_field_08()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())){
			entidadeNova.setFl_field_09(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_09", entidadeNova.getFl_field_09()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())){
			entidadeNova.setFl_field_10(servicoFlexFields.validarFlexField("Ly_h_cursos_concl_ext", "FL_FIELD_10", entidadeNova.getFl_field_10()));
		}
	}
}
