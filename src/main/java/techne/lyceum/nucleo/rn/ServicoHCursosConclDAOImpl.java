/*
 * Validates and lists completed-course history records (Ly_h_cursos_concl) through the inherited
 * repository. validarOperacao is the hook for each DAO operation. It first calls
 * validaCursoConcluido, which on insert throws at once on a duplicate key or a reused processo,
 * then gathers all field errors into one LyceumException. On insert and update, validarOperacao
 * then rewrites the flex fields and rejects a registro or processo already held by another
 * student. The listing methods run native SQL. listarDiploma also fills in a missing issuing
 * faculty, rector and processo through the A_dados_diploma procedure, and adds the faculty's
 * display name to each row.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_dados_diploma;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.rn.dao.ServicoHCursosConclDAOBase;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_conclId;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.util.Validacoes;

@Service("servicoHCursosConclDAO")
public class ServicoHCursosConclDAOImpl extends ServicoHCursosConclDAOBase implements ServicoHCursosConclDAO {

	private static final String DESCRICAO = "Remoção da dívida de matrícula avulsa por cancelamento do aluno";
		
	// # SERVICES
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	// # IMPLEMENTATION

	@Override
	protected void validarOperacao(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao) {
	
		//Valida os dados do curso concluído.
		validaCursoConcluido( entidadeVelha, entidadeNova, operacao );
		
		// Only insert and update reach the flex-field and cross-student checks below; any other
		// operation gets only validaCursoConcluido, whose field block is guarded by a non-empty
		// check on entidadeNova.
		if(OperacaoDAO.INSERCAO.equals( operacao ) || OperacaoDAO.ALTERACAO.equals( operacao )) {
			
			// Overwrites each filled flex field on entidadeNova with the value the flex-field
			// service returns for it.
			validarFlexFields(entidadeNova);
			
			// The date and registro checks below run only on update. Insert is covered by the key
			// check in validaCursoConcluido. The processo check runs on insert and update.
			if (OperacaoDAO.ALTERACAO.equals( operacao ) ) {
				if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_retira_dip())) {					
					// The check is strict: a diploma on day 10 and a withdrawal on day 5 throws,
					// while equal dates pass. This throws at once instead of collecting the
					// message.
					if(entidadeNova.getDt_diploma() != null && entidadeNova.getDt_diploma().compareTo(entidadeNova.getDt_retira_dip()) > 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoHCursosConclDAO.validarOperacao.data.retirada.menor.data.diploma"));
					}					
				}
				
				// All four values must be filled; if any one is empty, the registro clash check is
				// skipped entirely.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRegistro())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getAluno())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getLivro())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getDiploma_faculdade())){
					// ALUNO <> :aluno leaves out the student's own rows, so only a registro held
					// by a different student in the same book and diploma faculty counts.
					String sql = "SELECT ALUNO FROM LY_H_CURSOS_CONCL where REGISTRO = :registro and ALUNO <> :aluno and LIVRO = :livro and DIPLOMA_FACULDADE = :diplomaFaculdade ";
					DataMap parameters = new DataMap();
					parameters.put("registro", entidadeNova.getRegistro());
					parameters.put("aluno", entidadeNova.getAluno());
					parameters.put("livro", entidadeNova.getLivro());
					parameters.put("diplomaFaculdade", entidadeNova.getDiploma_faculdade());
					Ly_h_cursos_concl retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_h_cursos_concl.class);
					if(!Validacoes.ehNullOuVazio(retorno) && !Validacoes.ehNullOuVazio(retorno.getAluno())) {
						// The message is filled with the code of the student who already holds the
						// registro.
						throw new LyceumException(MensagemLyceum.getReplace("ServicoHCursosConclDAO.validarOperacao.registro.ja.esta.sendo.usado", retorno.getAluno()));	
						}
					}
				
			}
				// Unlike the date and registro checks, this runs on both insert and update. It
				// rejects a processo already used by another student under the same diploma
				// faculty.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getProcesso())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getAluno())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getDiploma_faculdade())){
					String sql = "SELECT * FROM LY_H_CURSOS_CONCL where PROCESSO = :processo and ALUNO <> :aluno and DIPLOMA_FACULDADE = :diplomaFaculdade ";
					DataMap parameters = new DataMap();
					parameters.put("processo", entidadeNova.getProcesso());
					parameters.put("aluno", entidadeNova.getAluno());
					parameters.put("diplomaFaculdade", entidadeNova.getDiploma_faculdade());
					Ly_h_cursos_concl retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_h_cursos_concl.class);
					if(!Validacoes.ehNullOuVazio(retorno) && !Validacoes.ehNullOuVazio(retorno.getAluno())
							&& !Validacoes.ehNullOuVazio(retorno.getDiploma_faculdade())) {
						// The message names both the conflicting student and that student's
						// diploma faculty.
						throw new LyceumException(MensagemLyceum.getReplace("ServicoHCursosConclDAO.validarOperacao.processo.ja.esta.sendo.usado", retorno.getAluno(), retorno.getDiploma_faculdade()));	
					}
				}
		}
	}
	
	/**
	 * On insert, the duplicate-key and processo checks throw immediately. All later field checks
	 * only add messages to one exception, which is thrown at the end so the caller sees every
	 * problem together.
	 */
	@Override
	public void validaCursoConcluido(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao){
		
		
		if ( OperacaoDAO.INSERCAO.equals( operacao ) ) {
			/** REQUISITO DE SISTEMA */
			Ly_h_cursos_conclId id = new Ly_h_cursos_conclId();
			id.setAluno(entidadeNova.getAluno());
			id.setCurriculo(entidadeNova.getCurriculo());
			id.setCurso(entidadeNova.getCurso());
			id.setDt_encerramento(entidadeNova.getDt_encerramento());
			id.setTurno(entidadeNova.getTurno());
			// Looks up by the five-part key (aluno, curriculo, curso, dt_encerramento, turno); any
			// existing row with the same key rejects the insert.
			Ly_h_cursos_concl cursoConc = getRepositorio().buscarPorId( id, Ly_h_cursos_concl.class );
			
			if(cursoConc != null){
				throw new LyceumException(Mensagem.get("aonline.aplicacao.curso.concluido.ja.cadastrado"));
			}
			if(!Validacoes.ehNullOuVazio(entidadeNova.getProcesso())){
				// Matches only this student's own rows with the same processo. Other students' use
				// of it is checked in validarOperacao.
				if(verificaSeProcessoExiste(entidadeNova.getAluno(),entidadeNova.getProcesso())){
					throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.curso.concluido.processo.diploma.ja.existe"));
				}
			}
		}
		
				
		// Serves as a message collector; it is thrown only if at least one message was added.
		LyceumException ex = new LyceumException();
		
		
		if(!Validacoes.ehNullOuVazio(entidadeNova)){
			if(Validacoes.ehNullOuVazio(entidadeNova.getCurso())){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.curso.nulo"));
			}
			
			/** REQUISITO DE SISTEMA */
			if(Validacoes.ehNullOuVazio(entidadeNova.getTurno())){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.turno.nulo"));
			}else{
				// The turno must exist as a primary key in Ly_turno; it is checked only once it is
				// known to be filled.
				if(!verificaSeTurnoExiste(entidadeNova.getTurno())){
					ex.addMessage(Mensagem.get("aonline.infoPessoais.aluno.turno.nao.existe"));
				}
			}
						
			if(Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.curriculo.nulo"));
			}
			if(entidadeNova.getAno_ingresso() == null){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.ano.ingresso.nulo"));
			}
			if(entidadeNova.getSem_ingresso() == null){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.periodo.ingresso.nulo"));
			}
			// The period lookup runs only when both parts are present, so a missing year gives one
			// message rather than two.
			if(entidadeNova.getAno_ingresso() != null && entidadeNova.getSem_ingresso() != null){
				if(!verificaSePeriodoLetivoExiste(entidadeNova.getAno_ingresso(),entidadeNova.getSem_ingresso())){
					ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.periodo.letivo.nao.encontrado"));
				}
			}
			if(entidadeNova.getDt_encerramento() == null){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.data.encerramento.nula"));
			}else{
				/*Data de Encerramento deve ser menor que Data de Reabertura.*/
				if(entidadeNova.getDt_reabertura() != null 
						&& entidadeNova.getDt_reabertura().before(entidadeNova.getDt_encerramento())){
					ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.data.encerramento.maior.reabertura"));
				}
			}
			
			// - Data da colação deve estar associada a um motivo de Conclusão ou Titulação
			if(entidadeNova.getDt_colacao() != null && 
					!"Conclusao".equalsIgnoreCase(entidadeNova.getMotivo()) && 
					!"Titulacao".equalsIgnoreCase(entidadeNova.getMotivo())){
				// equalsIgnoreCase on a null motivo returns false, so a graduation date with no
				// motivo is flagged; "CONCLUSAO" in any case passes.
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.data.colacao.para.conclusao.titulacao"));
			}
			if(entidadeNova.getDt_diploma() != null) {
				// - Data do Diploma deve estar associada a um motivo de Conclusão ou Titulação
				
				if(!"Conclusao".equalsIgnoreCase(entidadeNova.getMotivo()) && 
						!"Titulacao".equalsIgnoreCase(entidadeNova.getMotivo())){
					ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.data.diploma.para.conclusao.titulacao"));
				}
				
				//Verificar se Data de Diploma não é maior que a data de retirada.
				if(entidadeNova.getDt_retira_dip() != null) {
					// after is strict: equal diploma and withdrawal dates pass, and a diploma
					// dated after the withdrawal is flagged.
					if(entidadeNova.getDt_diploma().after(entidadeNova.getDt_retira_dip())){
						ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.data.retirada.menor.data.diploma"));
					}
							
				}
			}
			
			// - Verificar se o registro do diploma já está sendo usado.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getRegistro())){
				// The match needs registro, livro and outra_faculdade. A null livro or faculty
				// matches no row, because = NULL is never true in SQL. On update the student's own
				// rows are left out, so the record does not clash with itself.
				if(verificaSeRegistroDiplomaExiste(entidadeNova.getRegistro(),entidadeNova.getLivro(),entidadeNova.getOutra_faculdade(),
						OperacaoDAO.ALTERACAO.equals( operacao ) ? entidadeNova.getAluno() : null)){
					ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.registro.diploma.ja.existe"));
				}
			}
			
			/** REQUISITO DE SISTEMA */
			if(entidadeNova.getAno_encerramento() == null){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.ano.encerramento.nulo"));
			}
			if(entidadeNova.getSem_encerramento() == null){
				ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.periodo.encerramento.nulo"));
			}
			// The closing period uses the same existence check and message key as the entry
			// period, so a user may see the same message twice.
			if(entidadeNova.getAno_encerramento() != null && entidadeNova.getSem_encerramento()!= null){
				if(!verificaSePeriodoLetivoExiste(entidadeNova.getAno_encerramento(),entidadeNova.getSem_encerramento())){
					ex.addMessage(Mensagem.get("aonline.aplicacao.curso.concluido.periodo.letivo.nao.encontrado"));
				}
			}
		}
		// Throws only if some message was collected; otherwise returns normally.
		if(!ex.getMessages().isEmpty()){
			throw ex;
		}
	}


	/**
	 * True only when a Ly_turno row exists with this code as its primary key.
	 */
	private Boolean verificaSeTurnoExiste(String turno) {
		Ly_turno t = getRepositorio().buscarPorId(turno, Ly_turno.class);
		if(t != null){
			return true;
		}
		return false;
	}

	/**
	 * Queries the CursoConcluido entity model, not the native table. A null alunoExcluido (insert)
	 * adds no exclusion, so even the student's own rows count.
	 */
	private Boolean verificaSeRegistroDiplomaExiste(String registro, String livro, String faculdadeDiploma, String alunoExcluido) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("select 1 ");
		consulta.append(" from CursoConcluido cc ");
		consulta.append(" where cc.registro = :registro ");
		consulta.append(" and cc.livro = :livro ");
		consulta.append(" and cc.faculdadeDiploma.outraFaculdade = :faculdadeDiploma");
		DataMap params = new DataMap();
		params.put("registro", registro);
		params.put("livro", livro);
		params.put("faculdadeDiploma", faculdadeDiploma);
		// Only on update is this filter added, so a record that keeps its own registro does not
		// clash with itself.
		if(alunoExcluido != null){
			consulta.append(" and cc.aluno.codAluno <> :codAluno");
			params.put("codAluno", alunoExcluido);
		}
		return getRepositorio().existeRegistro(consulta.toString(), params);
	}
	/**
	 * True if this student already has any completed-course row with the same processo.
	 */
	private Boolean verificaSeProcessoExiste(String codAluno, String processo) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("select 1 ");
		consulta.append(" from CursoConcluido cc ");
		consulta.append(" where cc.aluno.codAluno = :codAluno ");
		consulta.append(" and cc.processo = :processo ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("processo", processo);
		return getRepositorio().existeRegistro(consulta.toString(), params);
	}
	/**
	 * Builds the composite period key from year and period, and reports whether such a
	 * PeriodoLetivo row exists.
	 */
	private Boolean verificaSePeriodoLetivoExiste(Short ano, Byte periodo) {
		PeriodoLetivoId pId = new PeriodoLetivoId(ano,periodo);
		PeriodoLetivo pl = getRepositorio().buscarPorId(pId, PeriodoLetivo.class);
		if(pl != null){
			return true;
		}
		return false;
	}
	
	@Override
	public List<Ly_h_cursos_concl> listaEncerramentos(String aluno) {
		
		// The student code is required; this fails before any query runs.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		// The inner joins drop rows whose entry period, course or student has no match. The left
		// join keeps rows with no other faculty, leaving nomeInstituicao null. Rows are ordered
		// from the earliest closing date.
		String querySQL = " select cc.*, p.id_reduzida, c.nome as nomeCurso, a.nome_compl as nomeAluno, o.nome_comp as nomeInstituicao "
				+ " from ly_h_cursos_concl cc"
				+ " inner join ly_periodo_letivo p on cc.ano_ingresso = p.ano "
				+ " and cc.sem_ingresso = p.periodo "
				+ " inner join ly_curso c on cc.curso = c.curso "
				+ " inner join ly_aluno a on cc.aluno = a.aluno "
				+ " left join ly_outras_faculdades o on cc.outra_faculdade = o.outra_faculdade "
				+ " where cc.aluno = :aluno "
				+ " order by cc.dt_encerramento ";
		
		Map<String,Object> params = new HashMap<>();
		params.put("aluno", aluno);
		
		List<Ly_h_cursos_concl> lista = getRepositorio().buscarSQLDTO(querySQL, params, Ly_h_cursos_concl.class);

		return lista;
	}
	@Override
	public List<Ly_h_cursos_concl> listarDiploma(String aluno, QueryAttributes queryAttributes) {
		// The where 1=1 base lets each optional filter be appended with a leading "and".
		String sql = "select h.*, a.nome_compl nomealuno, c.nome as nomecurso, c.curso as curso, t.descricao as turnoDescricao"
				+ " from ly_h_cursos_concl h inner join ly_curso c on c.curso = h.curso"
				+ " inner join ly_aluno a on a.aluno = h.aluno"
				+ " inner join ly_turno t on t.turno = h.turno"
				+ " left join   VW_OUTRAS_FACULDADES vw "
				+ " on vw.OUTRA_FACULDADE = h.diploma_faculdade"
				+ " where 1=1 ";
		DataMap param = new DataMap();		

		// With an empty aluno, no student filter is added and rows for all students are returned.
		if(!Validacoes.ehNullOuVazio(aluno)){
			sql += "and h.aluno = :aluno ";
			param.put("aluno", aluno);
		}
		
		// Keeps only closings that were never reopened and whose motivo is exactly Conclusao or
		// Titulacao; the newest closing comes first.
		sql += "and h.DT_REABERTURA IS NULL AND (h.MOTIVO = 'Conclusao' OR h.MOTIVO = 'Titulacao' ) "
				+ " order by h.DT_ENCERRAMENTO desc ";
		
		List<Ly_h_cursos_concl> retorno =  getRepositorio().buscarSQLDTO(sql, param, Ly_h_cursos_concl.class, queryAttributes);

		// Every row triggers at least one more query: either a procedure call plus a faculty
		// lookup, or a faculty lookup alone.
		for (Ly_h_cursos_concl diplomaAluno : retorno){
			if(Validacoes.ehNullOuVazio(diplomaAluno.getDiploma_faculdade())){
				// Sem faculdade do diploma: busca os dados pela procedure
				A_dados_diploma.Params paramsEP = new A_dados_diploma.Params();
				// The procedure parameters start as empty strings, and the results are read back
				// from paramsEP after execute.
				String p_unidade_emissora = "";
				String p_nome_reitor = "";
				String p_processo = "";
				
				paramsEP.setP_aluno(diplomaAluno.getAluno());
				paramsEP.setP_curso(diplomaAluno.getCurso());
				paramsEP.setP_turno(diplomaAluno.getTurno());
				paramsEP.setP_curriculo(diplomaAluno.getCurriculo());
				paramsEP.setP_unidade_emissora(p_unidade_emissora);
				paramsEP.setP_nome_reitor(p_nome_reitor);
				paramsEP.setP_processo(p_processo);
				
				A_dados_diploma.execute(getRepositorio(), paramsEP);
				
				p_unidade_emissora = paramsEP.getP_unidade_emissora();
				p_nome_reitor = paramsEP.getP_nome_reitor();
				p_processo = paramsEP.getP_processo();
				
				// Only non-empty outputs overwrite the row. If the procedure returns an empty
				// processo, the row keeps its own.
				if(!Validacoes.ehNullOuVazio(p_unidade_emissora)){
					diplomaAluno.setDiploma_faculdade(p_unidade_emissora);
					String sql2 = "select * from VW_OUTRAS_FACULDADES where OUTRA_FACULDADE=:p_unidade_emissora ";
					DataMap parametro = new DataMap();		
					parametro.put("p_unidade_emissora", p_unidade_emissora);
					DataMap faculdadeEmissora = this.getRepositorio().buscaResultadoUnicoSql(sql2, parametro);
					// If the view has no row for this faculty, Nome_Faculdade is stored as null.
					String nomeOutraFaculdade = faculdadeEmissora != null ? faculdadeEmissora.getString("NOME_COMP") : null;
					// Stores the name under an extra key in the DTO map instead of in a typed
					// field.
					diplomaAluno.put("Nome_Faculdade", nomeOutraFaculdade );
				}
				
				if(!Validacoes.ehNullOuVazio(p_nome_reitor)){
					diplomaAluno.setNome_reitor(p_nome_reitor);
				}
				
				if(!Validacoes.ehNullOuVazio(p_processo)){
					diplomaAluno.setProcesso(p_processo);
				}
				
			}else{
				// The row already names its diploma faculty, so only the display name is looked
				// up.
				String sql2 = "select * from VW_OUTRAS_FACULDADES where OUTRA_FACULDADE=:diplomaFaculdade ";
				DataMap parametro = new DataMap();		
				parametro.put("diplomaFaculdade", diplomaAluno.getDiploma_faculdade());
				DataMap faculdadeDiploma = this.getRepositorio().buscaResultadoUnicoSql(sql2, parametro);
				String nomeOutraFaculdade = faculdadeDiploma != null ? faculdadeDiploma.getString("NOME_COMP") : null;
				diplomaAluno.put("Nome_Faculdade", nomeOutraFaculdade );
			}
		}
		
		return retorno;
	}

	@Override
	public List<Ly_h_cursos_concl> listaEncerramentos(String aluno, String curso, String turno, String curriculo) {
		// All four keys are required. Each missing one fails through validarCampoObrigatorio
		// before the query runs.
		Validacoes.validarCampoObrigatorio(aluno, "Codigo do Aluno");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Curriculo");
		
		// Returns one course, shift and curriculum's closings for the student, earliest first,
		// with no joined display names.
		String querySQL = " select cc.* "
				+ " from ly_h_cursos_concl cc "
				+ " where	cc.aluno = :aluno"
				+ " 			and cc.curso = :curso"
				+ " 			and cc.turno = :turno"
				+ " 			and cc.curriculo = :curriculo "
				+ " order by cc.dt_encerramento ";
		
		Map<String,Object> params = new HashMap<>();
		params.put("aluno", aluno);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		
		List<Ly_h_cursos_concl> lista = getRepositorio().buscarSQLDTO(querySQL, params, Ly_h_cursos_concl.class);

		return lista;
	}

	/**
	 * Each of the ten flex fields is handled on its own. Empty ones are skipped and never sent to
	 * the service, and the table and column names select the field definition.
	 */
	private void validarFlexFields(Ly_h_cursos_concl entidadeNova) {
		
		if(Validacoes.ehNullOuVazio(entidadeNova)) {
			return;
		}
			
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())) {
			entidadeNova.setFl_field_01( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_01", entidadeNova.getFl_field_01()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())) {
			entidadeNova.setFl_field_02( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_02", entidadeNova.getFl_field_02()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())) {
			entidadeNova.setFl_field_03( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_03", entidadeNova.getFl_field_03()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())) {
			entidadeNova.setFl_field_04( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_04", entidadeNova.getFl_field_04()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())) {
			entidadeNova.setFl_field_05( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_05", entidadeNova.getFl_field_05()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())) {
			entidadeNova.setFl_field_06( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_06", entidadeNova.getFl_field_06()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())) {
			entidadeNova.setFl_field_07( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_07", entidadeNova.getFl_field_07()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())) {
			entidadeNova.setFl_field_08( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_08", entidadeNova.getFl_field_08()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())) {
			entidadeNova.setFl_field_09( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_09", entidadeNova.getFl_field_09()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())) {
			entidadeNova.setFl_field_10( servicoFlexFields.validarFlexField("Ly_h_cursos_concl", "FL_FIELD_10", entidadeNova.getFl_field_10()));
		}
	}

	
	
	/**
	 * Both filters are optional; with neither, the whole VW_OUTRAS_FACULDADES view is returned.
	 */
	@Override
  public  List<DataMap>  listarOutraFaculdade(String outraFaculdade, String nomeOutraFaculdade) {


		String sql = "select * from VW_OUTRAS_FACULDADES where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(outraFaculdade)){
			sql += "and OUTRA_FACULDADE = :outraFaculdade ";
			param.put("outraFaculdade", outraFaculdade);
		}

		if(!Validacoes.ehNullOuVazio(nomeOutraFaculdade)){
	
			sql += "and NOME_COMP like :nomeOutraFaculdade ";
			// Substring match: a name of "Norte" becomes the pattern "%Norte%".
			param.put("nomeOutraFaculdade", "%"+nomeOutraFaculdade+"%");
		}

		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, param);

		return retorno;
	}
	
}
