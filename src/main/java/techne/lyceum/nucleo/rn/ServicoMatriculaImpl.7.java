package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_apou_ly_matricula;
import techne.lyceum.data.storedprocedures.Matricula_insert;
import techne.lyceum.data.storedprocedures.Matricula_mayupdate;
import techne.lyceum.data.storedprocedures.Matricula_valid_fields;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.td.DadosMatriculaTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	private Repositorio repositorio;
	private DatabaseUtil dataBaseUtil;
	private ServicoCurriculo servicoCurriculo;
	private ServicoDisciplina servicoDisciplina;
	

	@Override
	@Transactional
	public void matriculaUpdateSimplificado(DadosMatriculaTD dadosMatriculaTD) {
		Validacoes.validarCampoObrigatorio(dadosMatriculaTD,"Dados da matrícula");
		Ly_matriculaId mId = new Ly_matriculaId();
		mId.setAluno(dadosMatriculaTD.getCodAluno()); 
		mId.setDisciplina(dadosMatriculaTD.getCodDisciplina());
		mId.setTurma(dadosMatriculaTD.getCodTurma());
		mId.setAno(dadosMatriculaTD.getAno());
		mId.setSemestre(dadosMatriculaTD.getSemestre());
		Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);
		if (m == null) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.matricula.invalida"));
		}
		if (Validacoes.ehNullOuVazio(dadosMatriculaTD.getSituacaoMatricula())) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.situacao.matricula.nao.pode.ser.nula"));
		} else {
			// Only these nine situations are accepted, compared exactly, so case and spacing must
			// match.
			if (!"Matriculado".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&&	!"Rep Nota".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&& !"Trancado".equals(dadosMatriculaTD.getSituacaoMatricula())  
			&& !"Cancelado".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&& !"Rep Freq".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Dispensado".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Aprovado".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Espera".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Inconcluido".equals(dadosMatriculaTD.getSituacaoMatricula())) {
				throw new LyceumException(MensagemLyceum.get(
						"secretaria.matricula.alteracao.situacao.matricula.invalida"));
			}
		}
		if (dadosMatriculaTD.getDataUltimaAlteracao() == null) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.data.ultima.alteracao.nao.pode.ser.nula"));
		}
		// Ano and semestre were already used to find m, so these lines rewrite the same values.
		m.setAno(dadosMatriculaTD.getAno());
		m.setSemestre(dadosMatriculaTD.getSemestre());
		m.setSit_matricula(dadosMatriculaTD.getSituacaoMatricula());
		m.setDt_ultalt(dadosMatriculaTD.getDataUltimaAlteracao());
		// Every field below is copied as given, so a null in the transfer object clears the stored
		// value.
		m.setObs(dadosMatriculaTD.getObservacao());
		m.setSerie_calculo(dadosMatriculaTD.getSerieCalculo());
		m.setGrupo_eletiva(dadosMatriculaTD.getGrupoEletiva());
		m.setTipo_aprovacao(dadosMatriculaTD.getTipoAprovacao());		
		m.setConceito_fim(dadosMatriculaTD.getConceitoFim());
		repositorio.alterar(m);
		// The flush sends the update to the database inside this transaction, so database errors
		// surface from this method.
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarDebitoGeradoParaSerie(String aluno, Short ano, Byte semestre) {
		List<DataMap> listaDebitoGeradoSerie = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT LANC_DEB AS lancamentoDebito ");
		consultaSQL.append(" FROM LY_MATRICULA ");
		consultaSQL.append(" WHERE ALUNO = :aluno ");
		consultaSQL.append("    AND COBRANCA_SEP = 'N' ");

		// The parameter is added only when its clause is added, keeping the named parameters and
		// the SQL in step.
		if (!Validacoes.ehNullOuVazio(ano)) {
			parametros.put("ano", ano);
			consultaSQL.append(" AND ANO = :ano ");
		}
		if (!Validacoes.ehNullOuVazio(semestre)) {
			parametros.put("semestre", semestre);
			consultaSQL.append(" AND SEMESTRE = :semestre ");
		}

		consultaSQL.append(" ORDER BY LANC_DEB DESC ");
		listaDebitoGeradoSerie = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return listaDebitoGeradoSerie;
	}
	
	@Override
	public void alterarSituacaoMatricula(Ly_matricula novo,
			Ly_matricula antigo) {
		Validacoes.validarCampoObrigatorio(novo,"Matrícula Novo");
		Validacoes.validarCampoObrigatorio(antigo,"Matrícula Antigo");
		// The database session id ties this request to its processing row. The stored procedures
		// below receive the same spid, so it must be read once and reused for every call in this
		// method.
		String spid = dataBaseUtil.getCurrentSPID();
		// Run for this session before the new row is inserted, so the procedures are not fed an
		// earlier row under the same spid.
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(novo.getDisciplina());//disciplina nova
		matriculaGrupo.setTurma(novo.getTurma());//turma nova
		matriculaGrupo.setAno(novo.getAno());//ano novo
		matriculaGrupo.setSemestre(novo.getSemestre());//semestre novo
		// Empty subturmas and situation detail go in as null. For grupo eletiva, only the exact
		// empty string becomes null.
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(novo.getSubturma1()) ? null : novo.getSubturma1());//subtrurma nova
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(novo.getSubturma2()) ? null : novo.getSubturma2());//subtrurma2 nova
		matriculaGrupo.setSituacaoMatricula(novo.getSit_matricula());//sit_matricula nova
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(novo.getSit_detalhe()) ? null : novo.getSit_detalhe());//sit_detalhe nova
		matriculaGrupo.setObservacao(novo.getObs());//obs nova
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());//série cálculo nova
		// A null cobranca_sep becomes "N" for the processing row.
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep() != null ? novo.getCobranca_sep().toString() : "N");//cobranca sep nova
		matriculaGrupo.setDataInsercao(novo.getDt_insercao());//dt insercao nova
		matriculaGrupo.setDataMatricula(novo.getDt_matricula());//dt matricula nova
		matriculaGrupo.setGrupoEletiva("".equals(novo.getGrupo_eletiva()) ? null : novo.getGrupo_eletiva());//grupo eletiva novo
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");//opcao matricula nova
		matriculaGrupo.setContexto("Tela de Matricula");
		
		//validações da matrícula - valor default true
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);
		matriculaGrupo.setDataUltAlt(novo.getDt_ultalt());//dt ult alt nova
		matriculaGrupo.setLanc_deb(novo.getLanc_deb());//lanc deb novo
		matriculaGrupo.setConceitoFim(novo.getConceito_fim());//conceito_fim novo
		matriculaGrupo.setConceitoFimNum(novo.getConceito_fim_num());//conceito_fim_num novo
		matriculaGrupo.setTotAulas(novo.getTot_aulas());//tot_aulas novo
		matriculaGrupo.setPercPresfim(novo.getPerc_presfim());//perc presfim novo
		matriculaGrupo.setNumChamada(novo.getNum_chamada());//num chamada novo
		matriculaGrupo.setDtReabertura(novo.getDt_reabertura());//dt reabertura novo
		matriculaGrupo.setStampAtualizacao(new Date());
		matriculaGrupo.setTipoAprovacao(novo.getTipo_aprovacao());//tipo aprovacao
		repositorio.inserir(matriculaGrupo);
		// Flush before calling the procedures so the processing row is sent to the database while
		// they run in the same transaction.
		repositorio.flush();
 		
		Matricula_valid_fields.Params p = new Matricula_valid_fields.Params();
		p.setP_aluno(novo.getAluno());//aluno novo
		p.setP_disciplina(novo.getDisciplina());//disciplina nova
		p.setP_turma(novo.getTurma());//turma nova
		// The valid-fields call needs ano and semestre to be non-null: unboxing a null here throws
		// NullPointerException. The audit parameters further down guard the same fields instead.
		p.setP_ano(new BigDecimal(novo.getAno()));//ano novo
		p.setP_semestre(new BigDecimal(novo.getSemestre()));//semestre nova
		p.setP_validasit("S");//validar situação
		p.setP_sessao_id(spid);//spid retornado do banco
		// The procedure reports through output parameters rather than by throwing. Only "S" in
		// p_return counts as success, and null or any other value aborts with the procedure's
		// message.
		Matricula_valid_fields.execute(repositorio, p);
		if (!"S".equals(p.getP_return())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				// The offending field name goes on its own line after the message, and only when
				// the procedure returned one.
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		Matricula_mayupdate.Params p1 = new Matricula_mayupdate.Params();	
		p1.setP_aluno(novo.getAluno()); //aluno novo
		p1.setP_disciplina(novo.getDisciplina());//disciplina nova
		p1.setP_sit_matricula_old(antigo.getSit_matricula());//situação matricula antiga
		p1.setP_sit_matricula_new(novo.getSit_matricula());//situação matricula nova
		p1.setP_total("N");
		// This checks the move from the old situation to the new one for the same student and
		// subject. It runs after field validation and before the entity is saved, so a refused
		// transition leaves the matricula untouched.
		Matricula_mayupdate.execute(repositorio, p1);
		if (!"S".equals(p1.getP_sucesso())) {
			String campo = p1.getP_campo();
			String msgErro = p1.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		// Saved only after both procedure checks pass. The flush makes later queries and the audit
		// procedure see the new values.
		repositorio.alterar(novo);
		repositorio.flush();
		
		//verificar o cumpriu grupo
		boolean cumpriuGrupo = false;
		// The group check runs only for an "Eletiva" detail with no elective group set. In every
		// other case the audit receives cumpriu_grupo "N".
		if (!Validacoes.ehNullOuVazio(novo.getSit_detalhe()) 
				&& novo.getSit_detalhe().equals("Eletiva")
				&& Validacoes.ehNullOuVazio(novo.getGrupo_eletiva())){
			
			List<DataMap> listaGrupoEletivas = listarGrupoEletivas(novo.getAluno(), novo.getDisciplina(), null);
			
			// Only the first curriculum row is used below. An empty list makes get(0) throw, so
			// this branch expects the student to have at least one curriculum.
			List<DataMap> curriculoAluno = servicoCurriculo.obterCurriculoAluno(novo.getAluno());
			
			// If eletive groups were found, the first one's "grupo" is checked. If none were
			// found, the check runs with a null group.
			if (!Validacoes.ehNullOuVazio(listaGrupoEletivas)){
				if (listaGrupoEletivas.size() >= 1){
					cumpriuGrupo = servicoDisciplina.verificarGrupoEletivasDoAluno(
							novo.getAluno(), 
							curriculoAluno.get(0).getString("curso"), 
							curriculoAluno.get(0).getString("turno"), 
							curriculoAluno.get(0).getString("curriculo"), 
							true, 
							true, 
							listaGrupoEletivas.get(0).getString("grupo"));
				}
			}else{
				cumpriuGrupo = servicoDisciplina.verificarGrupoEletivasDoAluno(
						novo.getAluno(), 
						curriculoAluno.get(0).getString("curso"), 
						curriculoAluno.get(0).getString("turno"), 
						curriculoAluno.get(0).getString("curriculo"), 
						true, 
						true, 
						null);
			}
		}

		// Each column is passed twice, once as the old value from antigo and once as the new value
		// from novo. Numeric columns become BigDecimal, with null kept as null.
		A_apou_ly_matricula.Params p2 = new A_apou_ly_matricula.Params();
		p2.setOldaluno(antigo.getAluno());//aluno antigo
		p2.setOlddisciplina(antigo.getDisciplina());//disciplina antiga
		p2.setOldturma(antigo.getTurma());//turma antiga
		p2.setOldano(antigo.getAno() != null ? new BigDecimal(antigo.getAno()) : null);//ano antigo
		p2.setOldsemestre(antigo.getSemestre() != null ? new BigDecimal(antigo.getSemestre()) : null);//semestre antigo
		p2.setOldsit_matricula(antigo.getSit_matricula());//situação matricula antiga
		p2.setOldconceito_fim(antigo.getConceito_fim());//conceito fim antiga
		p2.setOldconceito_fim_num(antigo.getConceito_fim_num());//conceito fim num antigo
		p2.setOldtot_aulas(antigo.getTot_aulas() != null ? new BigDecimal(antigo.getTot_aulas()) : null);//tot aulas antiga
		p2.setOldobs(antigo.getObs());//obs antiga
		p2.setOldperc_presfim(antigo.getPerc_presfim());//perc_presfim antiga
		p2.setOldlanc_deb(antigo.getLanc_deb() != null ? new BigDecimal(antigo.getLanc_deb()) : null);//lanc_deb ant
		p2.setOlddt_ultalt(antigo.getDt_ultalt());//dt_ultalt ant
		p2.setOldsubturma1(antigo.getSubturma1());//subturma ant
		p2.setOldsubturma2(antigo.getSubturma2());//subturma2 ant
		p2.setOldcobranca_sep(antigo.getCobranca_sep() != null ?  Formatador.toSN(antigo.getCobranca_sep()) : null);//cobranca_sep ant
		p2.setOldsit_detalhe(antigo.getSit_detalhe());//sit_detalhe ant
		p2.setOldserie_calculo(antigo.getSerie_calculo()!= null ? new BigDecimal(antigo.getSerie_calculo()) : null);//serie_calculo ant
		p2.setOlddt_insercao(antigo.getDt_insercao());//dt_insercao ant
		p2.setOlddt_matricula(antigo.getDt_matricula());//dt_matricula ant
		p2.setOldnum_chamada(antigo.getNum_chamada() != null ? new BigDecimal(antigo.getNum_chamada()) : null);//num_chamada ant
		p2.setOldgrupo_eletiva(antigo.getGrupo_eletiva());//grupo_eletiva ant
		p2.setOlddt_reabertura(antigo.getDt_reabertura());//dt_reabertura ant
		p2.setAluno(novo.getAluno());//aluno novo
		p2.setDisciplina(novo.getDisciplina());//disciplina nova
		p2.setTurma(novo.getTurma());//turma nova
		p2.setAno(novo.getAno() != null ? new BigDecimal(novo.getAno()) : null);//ano novo
		p2.setSemestre(novo.getSemestre() != null ? new BigDecimal(novo.getSemestre()) : null);//semestre novo
		p2.setSit_matricula(novo.getSit_matricula());//situação matricula novo
		p2.setConceito_fim(novo.getConceito_fim());//conceito fim novo
		p2.setConceito_fim_num(novo.getConceito_fim_num());//conceito fim num novo
		p2.setTot_aulas(novo.getTot_aulas() != null ? new BigDecimal(novo.getTot_aulas()) : null);//tot aulas novo
		p2.setObs(novo.getObs());//obs novo
		p2.setPerc_presfim(novo.getPerc_presfim());//perc_presfim novo
		p2.setLanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo.getLanc_deb()) : null);//lanc_deb novo
		p2.setDt_ultalt(novo.getDt_ultalt());//dt_ultalt novo
		p2.setSubturma1(novo.getSubturma1());//subturma novo
		p2.setSubturma2(novo.getSubturma2());//subturma2 novo
		p2.setCobranca_sep(novo.getCobranca_sep() != null ?  Formatador.toSN(novo.getCobranca_sep()) : null);//cobranca_sep novo
		p2.setSit_detalhe(novo.getSit_detalhe());//sit_detalhe novo
		p2.setSerie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(novo.getSerie_calculo()) : null);//serie_calculo novo
		p2.setDt_insercao(novo.getDt_insercao());//dt_insercao novo
		p2.setDt_matricula(novo.getDt_matricula());//dt_matricula novo
		p2.setNum_chamada(novo.getNum_chamada() != null ? new BigDecimal(novo.getNum_chamada()) : null);//num_chamada novo
		p2.setGrupo_eletiva(novo.getGrupo_eletiva());//grupo_eletiva novo
		p2.setDt_reabertura(novo.getDt_reabertura());//dt_reabertura novo
		p2.setCumpriu_grupo(cumpriuGrupo ? "S" : "N");//obtem o parâmetro cumpriu grupo
		A_apou_ly_matricula.execute(repositorio, p2);
		// The audit procedure signals failure with a non-empty erro. Null or empty counts as
		// success.
		if (!Validacoes.ehNullOuVazio(p2.getErro())) {
			throw new LyceumException(p2.getErro());
		}
	}
	
	@Override
	public Boolean verificarSeExisteSituacaoDetalheMatricula(String situacaoDetalheMatricula) {
		Boolean existeSituacaoMatricula = false;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("situacaoDetalheMatricula", situacaoDetalheMatricula);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 ");
		consultaSQL.append(" FROM LY_SIT_DETALHE_MATRICULA ");
		consultaSQL.append(" WHERE SIT_DETALHE = :situacaoDetalheMatricula ");
		existeSituacaoMatricula = repositorio.existeRegistroSql(consultaSQL.toString(), parametros);
		return existeSituacaoMatricula;
	}
	
	/**
	 * NESTED runs inside a caller's transaction as a savepoint, so a failed insert rolls back only
	 * this work. Without an outer transaction it behaves like a normal one.
	 */
	@Transactional(propagation=Propagation.NESTED)
	@Override
	public void matriculaInsert(Ly_matricula matricula, boolean ver_LimiteCredito){
		
		Validacoes.validarCampoObrigatorio(matricula,"Matrícula nova");
		
		String spid = dataBaseUtil.getCurrentSPID();
		// Same session protocol as alterarSituacaoMatricula: one processing row per spid, flushed
		// before Matricula_insert reads it.
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(matricula.getDisciplina());//disciplina nova
		matriculaGrupo.setTurma(matricula.getTurma());//turma nova
		matriculaGrupo.setAno(matricula.getAno());//ano novo
		matriculaGrupo.setSemestre(matricula.getSemestre());//semestre novo
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());//subtrurma nova
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());//subtrurma2 nova
		matriculaGrupo.setSituacaoMatricula(matricula.getSit_matricula());//sit_matricula nova
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());//sit_detalhe nova
		matriculaGrupo.setObservacao(matricula.getObs());//obs nova
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matricula.getSerie_calculo());//série cálculo nova
		// Unlike alterarSituacaoMatricula, a null cobranca_sep stays null here instead of
		// defaulting to "N".
		matriculaGrupo.setCobrancaSep(matricula.getCobranca_sep() != null ? matricula.getCobranca_sep().toString() : null);//cobranca sep nova
		// Confirmation, insertion and matricula dates are always the server's current time. Any
		// dates on the argument are ignored.
		matriculaGrupo.setDataConfirmacao(new Date());//data confirmacao nova
		matriculaGrupo.setDataInsercao(new Date()); //data insercao nova
		matriculaGrupo.setDataMatricula(new Date()); // data matricula nova
		matriculaGrupo.setGrupoEletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());//grupo eletiva novo
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");//opcao matricula nova
		matriculaGrupo.setContexto("Tela de Matricula");
		
		//validações da matrícula - valor default true
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		// The credit-limit check is the only validation the caller controls.
		// alterarSituacaoMatricula never sets it.
		matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);

		repositorio.inserir(matriculaGrupo);
		repositorio.flush();
 		
		Matricula_insert.Params p = new Matricula_insert.Params();
		p.setP_sessao_id(spid);//sessao banco
		p.setP_aluno(matricula.getAluno());//aluno novo
		p.setP_disciplina(matricula.getDisciplina());//disciplina novo
		p.setP_turma(matricula.getTurma());//turma novo
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno()) : null);//ano novo
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre()) : null);//semestre novo
		p.setP_ensbas("N");//ensino basico sempre não
		p.setP_validextensiva("S");//validar extensiva = sim
		p.setP_validaturma("N");//validar turma = não
		p.setP_validaperiodo("N");//validar periodo = não
		
		Matricula_insert.execute(repositorio, p);
		
		// Only p_sucesso equal to "S" counts as success. On failure the exception skips the
		// cleanup below, so the processing row goes away only through rollback.
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		// Runs again after a successful insert, so this session's processing row is handled within
		// this call.
		limpaLyProcessaMatriculaGrupo(spid);
	}

}
