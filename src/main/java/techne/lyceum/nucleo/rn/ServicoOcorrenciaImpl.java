/*
 * Creates, changes, removes and queries student occurrence records, which are LY_OCORRENCIA rows
 * keyed by student, date, order and type, and lists the occurrence types a user may use. Teacher
 * and secretariat entry points turn an incoming DataMap into a Ly_ocorrencia through
 * obterLyOcorrencia, which numbers the order first when inserting. They then run
 * validarIDOcorrencia and, for the secretariat, validaOcorrenciaSecretaria, before writing through
 * the Repositorio or ServicoOcorrenciaDAO. In the type listings and the secretariat checks, a user
 * whose privileged flag is "S" may use every type, while others are limited to types linked to
 * their access profiles through LY_PADACES_TIPO_OCORRENCIA and PADUSUARIO. The other methods are
 * read-only SQL or JPQL queries that return DataMap rows keyed by the column aliases written in
 * each statement.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_ocorrenciaId;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers the bean as "ServicoOcorrencia". The four collaborators below come either from
 * the constructor or from the autowired setters.
 */
@Service("ServicoOcorrencia")
public class ServicoOcorrenciaImpl implements ServicoOcorrencia {
	
	Repositorio repositorio;
	
	ServicoCurso servicoCurso;
	
	ServicoOpcoes servicoOpcoes;
	
	/**
	 * Used only by alterarOcorrenciaDocenteMobile, which updates or replaces records through it
	 * instead of through the repository.
	 */
	ServicoOcorrenciaDAO servicoOcorrenciaDAO;

	/**
	 * Supplies the current date and time for the teacher insertion year check. It is not a
	 * constructor argument, so only field autowiring fills it.
	 */
	@Autowired
	ServicoData servicoData;
	
	/**
	 * Leaves every collaborator null until Spring fills them through the setters and field
	 * injection.
	 */
	public ServicoOcorrenciaImpl() {}
	
	public ServicoOcorrenciaImpl(
			    Repositorio repositorio,
				ServicoCurso servicoCurso,
				ServicoOpcoes servicoOpcoes,
				ServicoOcorrenciaDAO servicoOcorrenciaDAO) {
		this.repositorio = repositorio;
		this.servicoCurso = servicoCurso;
		this.servicoOpcoes = servicoOpcoes;
		this.servicoOcorrenciaDAO = servicoOcorrenciaDAO;
	}
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoOcorrenciaDAO(ServicoOcorrenciaDAO servicoOcorrenciaDAO) {
		this.servicoOcorrenciaDAO = servicoOcorrenciaDAO;
	}

	/**
	 * Map keys shared by converterMapParaLyOcorrencia, obterOcorrenciaIdDoDataMap, definirOrdem
	 * and several query parameter maps. In isCiente, codAluno, tipoOcorrencia and data must match
	 * the named SQL parameters, so renaming a label breaks those bindings.
	 */
	final String LABEL_OCORRENCIA_ALUNO = "codAluno";
	final String LABEL_OCORRENCIA_TIPOOCORRENCIA = "tipoOcorrencia";
	final String LABEL_OCORRENCIA_ORDEM = "ordemOcorrencia";
	final String LABEL_OCORRENCIA_DATA = "data";
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarTiposDeOcorrenciaUsuario(String tipoOcorrencia, String usuario) {
		// A privileged flag of "S", compared ignoring case, returns every type. An unknown user or
		// any other flag falls through to the profile-filtered query.
		Hd_usuario hdUsuario = repositorio.buscarPorId(usuario, Hd_usuario.class);
		List<DataMap> tiposDeOcorrencia = new ArrayList<>();
		if (hdUsuario != null && "S".equalsIgnoreCase(hdUsuario.getPrivilegiado())) {
			tiposDeOcorrencia = listarTiposDeOcorrencia(tipoOcorrencia);
		} else {
			tiposDeOcorrencia = listarTiposDeOcorrenciaUsuarioSemPrivilegios(tipoOcorrencia, usuario);
		}
		return tiposDeOcorrencia;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarTiposDeOcorrencia(String tipoOcorrencia) {
		// A JPQL query over the TipoOcorrencia entity, unlike the native SQL used in the other
		// listings.
		StringBuilder consulta = new StringBuilder(
				"SELECT "
				+ "  tpo.tipoOcorrencia as tipoOcorrencia, "
				+ "  tpo.descricao as descricao "
				+ "FROM "
				+ "  TipoOcorrencia tpo ");
		DataMap pars = new DataMap();
		// A null or empty tipoOcorrencia leaves out the WHERE clause and returns every type.
		if (!Validacoes.ehNullOuVazio(tipoOcorrencia)) {
			consulta.append(" WHERE tpo.tipoOcorrencia = :tipoOcorrencia ");
			pars.put("tipoOcorrencia",tipoOcorrencia);
		}
		List<DataMap> tiposDeOcorrencia = new ArrayList<>();
		tiposDeOcorrencia = repositorio.buscarJPQLMap(consulta.toString(), pars);
		return tiposDeOcorrencia;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarTiposDeOcorrenciaDocente(String psTurmaSelecionadaOcorrencia) {
		// A null selector behaves as "DOL". Any value other than exactly "COL" also takes the
		// MOSTRA_DOL branch, so that column flag decides which types a teacher sees.
		if (psTurmaSelecionadaOcorrencia == null) psTurmaSelecionadaOcorrencia = "DOL";
		
		StringBuilder consulta;
		 if (psTurmaSelecionadaOcorrencia.equals("COL")) {
			 consulta = new StringBuilder(
					 "select tpo.TIPO_OCORRENCIA as tipoOcorrencia, "
					 + " tpo.DESCRICAO as descricao from LY_TIPO_OCORRENCIA tpo "
					+ "where tpo.MOSTRA_COL = 'S' ");
		 } else {
			 consulta = new StringBuilder(
					 "select tpo.TIPO_OCORRENCIA as tipoOcorrencia, "
					 + " tpo.DESCRICAO as descricao from LY_TIPO_OCORRENCIA tpo "
					+ "where tpo.MOSTRA_DOL = 'S' ");
		 }
		 // No parameters are bound because both statements compare only against literal flags.
		 return repositorio.buscarSqlMap(consulta.toString());
	}

	@SuppressWarnings("unchecked")
	private List<DataMap> listarTiposDeOcorrenciaUsuarioSemPrivilegios(String tipoOcorrencia, String usuario) {
		// DISTINCT is needed because a user in several access profiles that share a type would
		// otherwise get that type once for each profile join row.
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT "
				+ "\tLY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia as tipoOcorrencia, "
				+ "\tLY_TIPO_OCORRENCIA.DESCRICAO as descricao "
				+ "FROM "
				+ "\tLY_PADACES_TIPO_OCORRENCIA, padusuario, LY_TIPO_OCORRENCIA, Usuario "
				+ "WHERE "
				+ "\tpadusuario.padaces = LY_PADACES_TIPO_OCORRENCIA.padaces and "
				+ "\tLY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = LY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia and "
				+ "\tUsuario.usuario = padusuario.usuario and "
				+ "\tUsuario.usuario =:usuario ");
		DataMap pars = new DataMap();
		pars.put("usuario", usuario);
		// The optional type filter is appended before ORDER BY so the statement stays valid.
		if (!Validacoes.ehNullOuVazio(tipoOcorrencia)) {
			consulta.append(" AND LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = :tipoOcorrencia ");
			pars.put("tipoOcorrencia",tipoOcorrencia);
		}
		consulta.append(
				" ORDER BY "
				+ " \tLY_PADACES_TIPO_OCORRENCIA.TIPO_OCORRENCIA ");
		
		List<DataMap> tiposDeOcorrencia = new ArrayList<>();
		tiposDeOcorrencia = repositorio.buscarSqlMap(consulta.toString(), pars);
		return tiposDeOcorrencia;
	}

	/**
	 * On insertion, definirOrdem writes the next order into the caller's map before conversion, so
	 * the caller sees the map changed. On alteration, the order already in the map is kept because
	 * it is part of the key of the row being edited.
	 */
	private Ly_ocorrencia obterLyOcorrencia(DataMap ocorrenciaMap, Boolean ehAlteracao) {
		if (!ehAlteracao)
			definirOrdem(ocorrenciaMap);
		return converterMapParaLyOcorrencia(ocorrenciaMap);
	}
	
	@Override
	@Transactional
	public void incluirOcorrenciaDocente(DataMap ocorrenciaMap) {
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMap);
		Ly_ocorrencia oco = obterLyOcorrencia(ocorrenciaMap, false);
		// The ano of the occurrence must equal the current year from servicoData. For example, a
		// record whose ano is the previous year is rejected even when its date field is filled in.
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		if (oco.getAno().shortValue() != dataCorrente.get(Calendar.YEAR))
			throw new LyceumException("Ocorrência só pode ser inserida para turmas do ano letivo corrente.");
		// The date is optional here. When it is present, its calendar year must also equal ano, so
		// a record dated in December for a turma of the following year fails.
		Date data = oco.getData();
		if (data != null) {
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			if (c.get(Calendar.YEAR) != oco.getAno().shortValue())
				throw new LyceumException("Ocorrência só pode ser inserida para o ano da turma.");
		}
		// Student and type lookups run only after both year checks pass.
		validarIDOcorrencia(oco);
		repositorio.inserir(oco);
	}
	
	private void lancaLyceumExceptionSeOcorrenciaEstiverNull(DataMap ocorrenciaMap) {
		if(ocorrenciaMap == null)
			throw new LyceumException(
					MensagemLyceum.get("secretaria.atendimento.ocorrencias.cadastro.dados.nao.informados"));
	}
	
	private void validarIDOcorrencia(Ly_ocorrencia o) {
		// Missing mandatory fields are collected in this exception and handed over together at the
		// end, whereas an unknown student throws at once.
		LyceumException acumuladorExcecoesOcorridas = new LyceumException();
		if (Validacoes.ehNullOuVazio(o.getAluno()))
			Validacoes.validarCampoObrigatorio(
					o.getAluno(), "Código do aluno",acumuladorExcecoesOcorridas);
		else {
			if (!verificaSeAlunoExiste(o))
				throw new LyceumException(
						MensagemLyceum.get("secretaria.atendimento.ocorrencias.cadastro.Aluno.nao.existe"));
		}
		Validacoes.validarCampoObrigatorio(
				o.getData(), "Data", acumuladorExcecoesOcorridas);
		if (Validacoes.ehNullOuVazio(o.getTipo())){
			Validacoes.validarCampoObrigatorio(
					o.getTipo(), "Tipo da Ocorrência",acumuladorExcecoesOcorridas);
		}else {
			// An unknown type is only logged at FINE level on the "Secretaria" logger and does not
			// stop the save.
			if (!verificaSeTipoOcorrenciaExiste(o)){
				Logger log = Logger.getLogger("Secretaria");
				log.fine(MensagemLyceum.get("secretaria.atendimento.ocorrencias.cadastro.tipoOcorrencia.nao.existe"));
			}
				
		}
		// An order of 0 is reported as not generated. For a key with no earlier record,
		// definirOrdem yields 0 + 1 = 1, so such inserts pass this check.
		if (isOcorrenciaSemOrdemGerada(o.getOrdem()))
			acumuladorExcecoesOcorridas
				.addMessage(
						MensagemLyceum
							.get("secretaria.atendimento.ocorrencias.cadastro.ordem.nao.foi.gerada"));		
		Validacoes.lancarLyceumException(acumuladorExcecoesOcorridas);		
	}

	@Override
	@Transactional(noRollbackFor = LyceumException.class)
	public void incluirOcorrenciaSecretaria(DataMap ocorrenciaMap, String codAtendente, String situacaoAluno) {
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMap);
		Ly_ocorrencia oco = obterLyOcorrencia(ocorrenciaMap, false);
		validarIDOcorrencia(oco);
		// Secretariat rules run after the key checks. Only when both pass is the attendant
		// recorded as usuario, replacing any usuarioQueRegistrou taken from the map.
		validaOcorrenciaSecretaria(oco,TipoValidacao.insercao, situacaoAluno, codAtendente, null);
		oco.setUsuario(codAtendente);
		repositorio.inserir(oco);
	}

	@Override
	@Transactional
	public void alterarOcorrenciaBasico(DataMap ocorrenciaMap) {
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMap);
		// The key fields come from the map unchanged, so merge targets the row with that key. The
		// flush pushes the update at once, so database errors surface inside this call.
		Ly_ocorrencia ocoNova = obterLyOcorrencia(ocorrenciaMap, true);
		validarIDOcorrencia(ocoNova);
		repositorio.merge(ocoNova);
		repositorio.flush();
	}
	
	@Override
	@Transactional
	public void alterarOcorrenciaDocenteMobile(DataMap ocorrenciaMapNova, DataMap ocorrenciaMapVelha) {
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMapNova);
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMapVelha);

		// Both maps are converted without renumbering. The old map must therefore carry the stored
		// order, and the new map the order to keep or use.
		Ly_ocorrencia ocoNova = obterLyOcorrencia(ocorrenciaMapNova, true);
		Ly_ocorrencia ocoVelha = obterLyOcorrencia(ocorrenciaMapVelha, true);

		Date data = ocoNova.getData();
		if (data!=null) {
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			// Same rule as on insertion: the date's year must equal ano. Here, however, ano is not
			// compared with the current year.
			if (c.get(Calendar.YEAR) != ocoNova.getAno().shortValue())
				throw new LyceumException(Mensagem.get("diario.eletronico.ano.diferente.do.atual"));
		}
		
		validarIDOcorrencia(ocoNova);
		Ly_ocorrenciaId ocoNovoId = (Ly_ocorrenciaId)ocoNova.getPK();
		Ly_ocorrenciaId ocoVelhoId = (Ly_ocorrenciaId)ocoVelha.getPK();
		
		// If all four key parts are unchanged, the DAO updates in place. Otherwise the key itself
		// changed, so the old row is removed and a new row is inserted under the new key.
		if (
			    ocoNovoId.getAluno().equals(ocoVelhoId.getAluno())
			&&  ocoNovoId.getData().equals(ocoVelhoId.getData())
			&&  ocoNovoId.getOrdem().equals(ocoVelhoId.getOrdem())
			&&	ocoNovoId.getTipo().equals(ocoVelhoId.getTipo())
			) {
			servicoOcorrenciaDAO.alterar(ocoVelha, ocoNova);
		} else {
			servicoOcorrenciaDAO.remover(ocoVelha);
			servicoOcorrenciaDAO.incluir(ocoNova);
		}
	}
	
	/**
	 * Builds the composite key from the same map labels used elsewhere. A missing entry leaves
	 * that key part null.
	 */
	private Ly_ocorrenciaId obterOcorrenciaIdDoDataMap(DataMap idOcorrenciaMap) {
		Ly_ocorrenciaId ocorrenciaId = new Ly_ocorrenciaId();
		ocorrenciaId.setAluno(idOcorrenciaMap.getString(LABEL_OCORRENCIA_ALUNO));
		ocorrenciaId.setData(idOcorrenciaMap.getDate(LABEL_OCORRENCIA_DATA));
		ocorrenciaId.setOrdem(idOcorrenciaMap.getShort(LABEL_OCORRENCIA_ORDEM));
		ocorrenciaId.setTipo(idOcorrenciaMap.getString(LABEL_OCORRENCIA_TIPOOCORRENCIA));
		return ocorrenciaId;
	}

	/**
	 * Copies only non-key columns onto an already loaded record. aluno, tipo, data, ordem and lote
	 * are left untouched, so the stored key and batch survive an edit, whereas
	 * converterMapParaLyOcorrencia sets all of them.
	 */
	private void alterarOcorrenciaPeloMap(DataMap umMap, Ly_ocorrencia oco) {
		oco.setDescricao(umMap.getString("descricao"));
		oco.setUsuario(umMap.getString("usuarioQueRegistrou"));
		oco.setAno(umMap.getShort("ano"));
		oco.setPeriodo(umMap.getByte("periodo"));
		oco.setDisciplina(umMap.getString("codigoDisciplina"));
		oco.setMotivo(umMap.getString("motivo"));
		oco.setTurma(umMap.getString("codTurma"));
		oco.setAtividade(umMap.getString("atividade"));
		oco.setAcao(umMap.getString("acao"));
		oco.setDt_inicio_acao(umMap.getDate("dataInicioAcao"));
		oco.setDt_fim_acao(umMap.getDate("dataFimAcao"));
		oco.setNotifica_resp(umMap.getString("notificaResponsavel"));
		oco.setNotifica_resp_finan(umMap.getString("notificaResponsavelFinanceiro"));
		oco.setStatus(umMap.getString("status"));
		oco.setExige_ciencia(umMap.getString("exigeCiencia"));
		oco.setFl_field_01(umMap.getString("flex_field_01"));
		oco.setFl_field_02(umMap.getString("flex_field_02"));
		oco.setFl_field_03(umMap.getString("flex_field_03"));
		oco.setFl_field_04(umMap.getString("flex_field_04"));
		oco.setFl_field_05(umMap.getString("flex_field_05"));
		oco.setFl_field_06(umMap.getString("flex_field_06"));
		oco.setFl_field_07(umMap.getString("flex_field_07"));
		oco.setFl_field_08(umMap.getString("flex_field_08"));
		oco.setFl_field_09(umMap.getString("flex_field_09"));
		oco.setFl_field_10(umMap.getString("flex_field_10"));
	}
	
	@Override
	@Transactional
	public void alterarOcorrenciaSecretaria(DataMap ocorrenciaAlteradaMap, DataMap idOcorrenciaMap,String codAtendente, String situacaoAluno) {
		// The record is loaded by the key in idOcorrenciaMap. The edited map must carry the same
		// date and type or the alteration is refused; student and order are taken from
		// idOcorrenciaMap alone.
		Ly_ocorrenciaId ocoId = obterOcorrenciaIdDoDataMap(idOcorrenciaMap);
		Ly_ocorrencia ocorrencia = repositorio.buscarPorId(ocoId, Ly_ocorrencia.class);
		if (
			ocorrenciaAlteradaMap.getDate(LABEL_OCORRENCIA_DATA)
				.equals(idOcorrenciaMap.getDate(LABEL_OCORRENCIA_DATA))
			&&
			ocorrenciaAlteradaMap.getString(LABEL_OCORRENCIA_TIPOOCORRENCIA)
				.equals(idOcorrenciaMap.getString(LABEL_OCORRENCIA_TIPOOCORRENCIA))) {
			// The original registrar is read before alterarOcorrenciaPeloMap, because that copy
			// overwrites usuario with the map's usuarioQueRegistrou. The other-user check needs
			// the stored value.
			String usuarioQueRegistrou = ocorrencia != null ? ocorrencia.getUsuario() : null;
			alterarOcorrenciaPeloMap(ocorrenciaAlteradaMap, ocorrencia);
			validarIDOcorrencia(ocorrencia);
			validaOcorrenciaSecretaria(ocorrencia,TipoValidacao.atualizacao, situacaoAluno,codAtendente, usuarioQueRegistrou);
			// After validation the attendant becomes the recorded user, and merge plus flush write
			// the loaded record's changes immediately.
			ocorrencia.setUsuario(codAtendente);
			repositorio.merge(ocorrencia);
			repositorio.flush();
		}else{
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.ocorrencias.alterar.chave"));
		}
	}

	@Override
	@Transactional
	public void alterarOcorrenciaSecretaria(
			DataMap ocorrenciaMap, String codAtendente, String situacaoAluno) {
		lancaLyceumExceptionSeOcorrenciaEstiverNull(ocorrenciaMap);
		Ly_ocorrencia oco = obterLyOcorrencia(ocorrenciaMap, true);
		validarIDOcorrencia(oco);
		// Prefers the registrar from the stored row. Only when no row exists under this key does
		// the map's usuarioQueRegistrou take its place.
		Ly_ocorrencia ocorrenciaGravada = obterLyOcorrenciaPorId(oco);
		String usuarioQueRegistrou = ocorrenciaGravada != null
				? ocorrenciaGravada.getUsuario()
				: ocorrenciaMap.getString("usuarioQueRegistrou");
		validaOcorrenciaSecretaria(oco,TipoValidacao.atualizacao, situacaoAluno, codAtendente, usuarioQueRegistrou);
		oco.setUsuario(codAtendente);
		repositorio.merge(oco);
		repositorio.flush();
	}
	
	@Override
	@Transactional
	public void alterarOcorrenciaDocente(DataMap ocorrenciaMap) {
		// Teacher edits apply only the key and existence checks, with none of the secretariat
		// rules.
		alterarOcorrenciaBasico(ocorrenciaMap);
	}
	
	@Override
	@Transactional
	public void removerOcorrenciaBasico(
			String codAluno, String tipoOcorrencia, Date data, Short ordem, 
			boolean validaExistenciaOcorrencia) {
		// The entity built here only carries the key for the lookup that follows.
		Ly_ocorrencia oco = obterNewLyOcorrencia(codAluno, tipoOcorrencia, data, ordem);
		validaCamposIdOcorrencia(oco);
		Ly_ocorrencia ocorrenciaASerRemovida = obterLyOcorrenciaPorId(oco);
		
		// With validaExistenciaOcorrencia false, a missing record is a silent no-op. With true,
		// validarBasicoExistenciaLyOcorrencia throws the not-found message.
		if(!validaExistenciaOcorrencia && ocorrenciaASerRemovida == null )
			return;
			
		validarBasicoExistenciaLyOcorrencia(ocorrenciaASerRemovida);
		
		repositorio.remover(ocorrenciaASerRemovida);
	}

	private void validarBasicoExistenciaLyOcorrencia(Ly_ocorrencia ocorrenciaASerRemovida) {
		if (ocorrenciaASerRemovida == null)
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.ocorrencias.nao.existe"));
	}
	
	@Override
	@Transactional
	public void removerOcorrenciaSecretaria(
			String codAluno, String tipoOcorrencia, Date data, Short ordem, String situacaoAluno, String codAtendente) {
		
		Ly_ocorrencia oco = obterNewLyOcorrencia(codAluno, tipoOcorrencia, data, ordem);
		
		validaCamposIdOcorrencia(oco);
		
		Ly_ocorrencia ocorrenciaASerRemovida = obterLyOcorrenciaPorId(oco);
		
		// The stored row must exist, because its usuario is passed as the registrar. Removal by a
		// different attendant then needs the student's permiteAltOcorr option.
		validarBasicoExistenciaLyOcorrencia(ocorrenciaASerRemovida);
		
		validaCamposIdOcorrencia(oco);
		// Removal skips the period, date and discipline checks, but still applies the user, type
		// access, inactive-student and other-user rules.
		validaOcorrenciaSecretaria(oco, TipoValidacao.remocao, situacaoAluno,codAtendente, ocorrenciaASerRemovida.getUsuario());
		
		repositorio.remover(ocorrenciaASerRemovida);
	}
	
	@Override
	public void removerOcorrenciaSecretariaOcorrencias(
			String codAluno, String tipoOcorrencia, Date data, Short ordem,
			String situacaoAluno, String codAtendente) {
		
		// Runs no secretariat checks and silently skips a key that has no stored row instead of
		// throwing.
		Ly_ocorrencia oco = obterNewLyOcorrencia(codAluno, tipoOcorrencia, data, ordem);
		Ly_ocorrencia ocorrenciaASerRemovida = obterLyOcorrenciaPorId(oco);
		if(!Validacoes.ehNullOuVazio(ocorrenciaASerRemovida))
			repositorio.remover(ocorrenciaASerRemovida);
	}

	/**
	 * Rebuilds the composite key in constructor order: aluno, data, ordem, tipo. Callers test the
	 * result of buscarPorId for null to detect a missing row.
	 */
	private Ly_ocorrencia obterLyOcorrenciaPorId(Ly_ocorrencia oco) {
		Ly_ocorrenciaId id = new Ly_ocorrenciaId(
				oco.getAluno(), 
				oco.getData(), 
				oco.getOrdem(), 
				oco.getTipo());
		return 
				repositorio.buscarPorId(id, Ly_ocorrencia.class);
	}
	
	@Override
	@Transactional
	public void autorizaOcorrencia(String aluno, Date data, Short ordem, String tipo, String mensagem, Boolean autoriza) {
		// Sets aprovada to "S" or "N" and replaces the description with the given message, then
		// merges and flushes the loaded record.
		Ly_ocorrenciaId id = new Ly_ocorrenciaId(aluno, data, ordem, tipo);
		Ly_ocorrencia ocorrencia = repositorio.buscarPorId(id, Ly_ocorrencia.class);
		if (autoriza)
			ocorrencia.setAprovada("S");
		else
			ocorrencia.setAprovada("N");
		ocorrencia.setDescricao(mensagem);
		repositorio.merge(ocorrencia);
		repositorio.flush();		
	}

	private Ly_ocorrencia obterNewLyOcorrencia(
			String codAluno, String tipoOcorrencia, Date data, Short ordem) {
		Ly_ocorrencia oco = new Ly_ocorrencia();
		oco.setAluno(codAluno);
		oco.setTipo(tipoOcorrencia);
		oco.setOrdem(ordem);
		oco.setData(data);
		return oco;
	}

	@Override
	@Transactional
	public void removerOcorrenciaDocente(String codAluno, String tipoOcorrencia, Date data, Short ordem, boolean validaExistenciaOcorrencia) {
		// Delegates to the basic removal, so teacher removals skip every secretariat rule.
		removerOcorrenciaBasico(codAluno, tipoOcorrencia, data, ordem, validaExistenciaOcorrencia);
	}

	@SuppressWarnings("unchecked")
	@Override
	public short obterOrdemDaUltimaOcorrencia(DataMap ocorrencia) {
		// Finds the highest order for the same student, type and date. IsNull turns an empty set
		// into 0, so the first record for a key gets 0 + 1 = 1 in definirOrdem. An aggregate
		// without GROUP BY always returns one row, which is why get(0) is read without a size
		// check.
		StringBuilder consulta = new StringBuilder(
				"SELECT IsNull(MAX(convert(NUMERIC, ORDEM)),0) as ordem FROM LY_OCORRENCIA "
				+ "WHERE ALUNO = :codAluno AND TIPO = :tipo AND DATA = :data ");
		DataMap pars = new DataMap();
		pars.put(LABEL_OCORRENCIA_ALUNO, ocorrencia.get(LABEL_OCORRENCIA_ALUNO));
		pars.put("tipo", ocorrencia.get(LABEL_OCORRENCIA_TIPOOCORRENCIA));
		pars.put(LABEL_OCORRENCIA_DATA, ocorrencia.get(LABEL_OCORRENCIA_DATA));
		List<DataMap> ultimaOrdem = repositorio.buscarSqlMap(consulta.toString(), pars);
		BigDecimal ordemBD = ultimaOrdem.get(0).getBigDecimal("ordem");
		// shortValue keeps only the low 16 bits, so orders are limited to the Short range.
		return ordemBD.shortValue();
	}
	
	public void validaCamposIdOcorrencia(Ly_ocorrencia oco) {}
	
	private boolean isOcorrenciaSemOrdemGerada(Short ordem) {
		if (ordem.shortValue() == 0)
			return true;
		else
			return false;
	}

	public void validaOcorrenciaSecretaria(
			Ly_ocorrencia oco, TipoValidacao tipoValidacao,
			String situacaoAluno, 
			String codAtendente, String usuarioQueRegistrou) {
		// Rejection of a duplicate key applies to insertion only. Updates and removals act on a
		// row that already exists.
		if (tipoValidacao == TipoValidacao.insercao)
			if (verificaSeJaExisteOcorrencia(oco))
				throw new LyceumException(
						MensagemLyceum
								.get("secretaria.atendimento.ocorrencias.cadastro.ja.cadastrada"));

		// An unknown attendant fails every validation type before the type-access check is
		// reached.
		Hd_usuario usuario = repositorio.buscarPorId(
				codAtendente, Hd_usuario.class);

		if (usuario == null)
			throw new LyceumException(
					MensagemLyceum
						.get("secretaria.aplicacao.usuario.nao.cadastrado"));

		// Users whose privileged flag is "S" skip the type-access query. All others need a profile
		// row that grants the type.
		if (!"S".equalsIgnoreCase(usuario.getPrivilegiado())
			&& !verificaSePossuiAcessoAoTipoDeOcorrencia(codAtendente,
					oco.getTipo()))
			throw new LyceumException(
					MensagemLyceum
						.get("secretaria.atendimento.ocorrencias.padrao.acesso.nao.permite.acesso.tipo.ocorrencia"));

		// Any situation text other than the Ativo constant, compared ignoring case, requires the
		// student's permiteModOcorr option.
		if (!situacaoAluno.equalsIgnoreCase(SituacaoAluno.Ativo.toString())
			&& !verificaSePermiteIncluirEAlterarOcorrenciasParaAlunosInativos(oco.getAluno()))
			throw new LyceumException(
					MensagemLyceum
						.get("secretaria.atendimento.ocorrencias.cadastro.opcoes.nao.permite.inserirEAlterar.alunoInativo"));

		if ((tipoValidacao == TipoValidacao.insercao)
				|| (tipoValidacao == TipoValidacao.atualizacao)) {
			// The period must exist only when ano or periodo is filled in. When both are empty,
			// the lookup is skipped.
			if ((!Validacoes.ehNullOuVazio(oco.getAno())
					|| !Validacoes.ehNullOuVazio(oco.getPeriodo()))
					&& !verificaSePeriodoLetivoExiste(oco))
				throw new LyceumException(
						MensagemLyceum
								.get("secretaria.atendimento.ocorrencias.periodo.nao.existe"));
			// Uses the application server clock through new Date(), not servicoData, and compares
			// full timestamps. A later time on the current day is therefore also rejected.
			Date dataDeHoje = new Date();
			if (oco.getData().after(dataDeHoje))
				throw new LyceumException(
						MensagemLyceum
								.get("secretaria.atendimento.ocorrencias.cadastro.Data.posterior.data.atual"));
			if (!Validacoes.ehNullOuVazio(oco.getDisciplina())
					&& !verificaSeDisciplinaExiste(oco))
				throw new LyceumException(
						MensagemLyceum
								.get("secretaria.atendimento.ocorrencias.Disciplina.nao.existe"));
		}
		// A null usuarioQueRegistrou never equals codAtendente, so a record without a registrar
		// counts as another user's.
		if (((tipoValidacao == TipoValidacao.atualizacao) || (tipoValidacao == TipoValidacao.remocao))
				&& !codAtendente.equalsIgnoreCase(usuarioQueRegistrou)
				&& !verificaSePermiteAlterarOcorrenciaDeOutroUsuario(oco
						.getAluno()))
			throw new LyceumException(
					MensagemLyceum
							.get("secretaria.atendimento.ocorrencias.cadastro.opcoes.nao.permite.alterarOcorrencia.outroUsuario"));
	}
	
	/**
	 * Example: stored orders 1 and 3 under the same key give a maximum of 3, so the map receives 4
	 * as a Short. At the Short maximum of 32767, the text 32768 makes Short.valueOf throw
	 * NumberFormatException.
	 */
	public void definirOrdem(DataMap ocorrencia) {
		Integer ordemAtual = obterOrdemDaUltimaOcorrencia(ocorrencia) + 1;
		ocorrencia.put(LABEL_OCORRENCIA_ORDEM, Short.valueOf(ordemAtual.toString()));
	}

	@SuppressWarnings("unchecked")
	public Boolean verificaSeTipoOcorrenciaExiste(Ly_ocorrencia oco) {
		Boolean existeTipoOcorrencia;
		// Checks by the type code alone. In validarIDOcorrencia a false result is only logged.
		existeTipoOcorrencia = repositorio.existeId(oco.getTipo(), Ly_tipo_ocorrencia.class);
		return existeTipoOcorrencia;
	}

	@SuppressWarnings("unchecked")
	public Boolean verificaSeAlunoExiste(Ly_ocorrencia oco) {
		Boolean existeAluno;
		existeAluno = repositorio.existeId(oco.getAluno(), Aluno.class);
		return existeAluno;
	}

	/**
	 * Looks up the full composite key, so the same student, date and type with a different order
	 * does not count as a duplicate.
	 */
	public Boolean verificaSeJaExisteOcorrencia(Ly_ocorrencia oco) {
		Boolean existeOcorrencia;
		Ly_ocorrenciaId id = new Ly_ocorrenciaId(oco.getAluno(),oco.getData(),oco.getOrdem(),oco.getTipo());
		existeOcorrencia = repositorio.existeId(id, Ly_ocorrencia.class);
		return existeOcorrencia;
	}

	@SuppressWarnings("unchecked")
	public Boolean verificaSeDisciplinaExiste(Ly_ocorrencia oco) {
		Boolean existeDisciplina;
		existeDisciplina = repositorio.existeId(oco.getDisciplina(), Disciplina.class);
		return existeDisciplina;
	}

	public Boolean verificaSePeriodoLetivoExiste(Ly_ocorrencia oco) {
		Boolean existePeriodoLetivo;
		// The period key is ano plus periodo. validaOcorrenciaSecretaria calls this when either
		// one is filled in, so the other may be null inside the key.
		PeriodoLetivoId id = new PeriodoLetivoId(oco.getAno(), oco.getPeriodo());
		existePeriodoLetivo = repositorio.existeId(id, PeriodoLetivo.class);
		return existePeriodoLetivo;
	}

	public Boolean verificaSePermiteIncluirEAlterarOcorrenciasParaAlunosInativos(
			String codAluno) {
		// Both option checks read the Opcoes obtained for the student through servicoOpcoes and
		// return the stored Boolean as is.
		Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoesAluno(codAluno);
		return opcoesDaUnidade.getPermiteModOcorr();
	}

	public Boolean verificaSePermiteAlterarOcorrenciaDeOutroUsuario(
			String codAluno) {
		Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoesAluno(codAluno);
		return opcoesDaUnidade.getPermiteAltOcorr();
	}

	public Boolean verificaSePossuiAcessoAoTipoDeOcorrencia(String codUsuario,
			String tipoOcorrencia) {
		// Uses the same profile join as the unprivileged type listing, narrowed to one type, so
		// any returned row stands for a grant.
		StringBuilder consulta = new StringBuilder(
				"SELECT " +
				"\tLY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia as tipoOcorrencia " +
				"FROM " +
				"\tLY_PADACES_TIPO_OCORRENCIA, padusuario, LY_TIPO_OCORRENCIA, Usuario " +
				"WHERE " +
				"\tpadusuario.padaces = LY_PADACES_TIPO_OCORRENCIA.padaces and " +
				"\tLY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = LY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia and " +
				"\tUsuario.usuario = padusuario.usuario and " +
				"\tUsuario.usuario =:usuario and " +
				"\tLY_TIPO_OCORRENCIA.TIPO_OCORRENCIA=:tipoOcorrencia " +
				"ORDER BY  " +
				"\tLY_TIPO_OCORRENCIA.TIPO_OCORRENCIA");
		
		DataMap pars = new DataMap();
		pars.put("usuario", codUsuario);
		pars.put(LABEL_OCORRENCIA_TIPOOCORRENCIA, tipoOcorrencia);
		
		DataMap resultadoTipo = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
		
		// Starts false. The returned type must also match the requested one, ignoring case, before
		// access is granted.
		Boolean possuiAcessoTipoOcorrencia = false;
		
		// sem linha retornada o usuario nao tem acesso ao tipo
		if (resultadoTipo != null
				&& tipoOcorrencia.equalsIgnoreCase(resultadoTipo.getString(LABEL_OCORRENCIA_TIPOOCORRENCIA)))
			possuiAcessoTipoOcorrencia = true;
		
		return possuiAcessoTipoOcorrencia;
	}
	
	/**
	 * Builds a new entity from every map label, including the key fields and lote. Absent entries
	 * become null, and the order is whatever definirOrdem or the caller stored under
	 * ordemOcorrencia.
	 */
	public Ly_ocorrencia converterMapParaLyOcorrencia(DataMap umMap) {
		Ly_ocorrencia oco = new Ly_ocorrencia();
		oco.setAluno(umMap.getString(LABEL_OCORRENCIA_ALUNO));
		oco.setTipo(umMap.getString(LABEL_OCORRENCIA_TIPOOCORRENCIA));
		oco.setDescricao(umMap.getString("descricao"));
		oco.setOrdem(umMap.getShort(LABEL_OCORRENCIA_ORDEM));
		oco.setData(umMap.getDate(LABEL_OCORRENCIA_DATA));
		oco.setUsuario(umMap.getString("usuarioQueRegistrou"));
		oco.setAno(umMap.getShort("ano"));
		oco.setPeriodo(umMap.getByte("periodo"));
		oco.setDisciplina(umMap.getString("codigoDisciplina"));
		oco.setMotivo(umMap.getString("motivo"));
		oco.setTurma(umMap.getString("codTurma"));
		oco.setAtividade(umMap.getString("atividade"));
		oco.setAcao(umMap.getString("acao"));
		oco.setDt_inicio_acao(umMap.getDate("dataInicioAcao"));
		oco.setDt_fim_acao(umMap.getDate("dataFimAcao"));
		oco.setNotifica_resp(umMap.getString("notificaResponsavel"));
		oco.setNotifica_resp_finan(umMap.getString("notificaResponsavelFinanceiro"));
		oco.setStatus(umMap.getString("status"));
		oco.setExige_ciencia(umMap.getString("exigeCiencia"));
		oco.setLote(umMap.getLong("lote"));
		oco.setFl_field_01(umMap.getString("flex_field_01"));
		oco.setFl_field_02(umMap.getString("flex_field_02"));
		oco.setFl_field_03(umMap.getString("flex_field_03"));
		oco.setFl_field_04(umMap.getString("flex_field_04"));
		oco.setFl_field_05(umMap.getString("flex_field_05"));
		oco.setFl_field_06(umMap.getString("flex_field_06"));
		oco.setFl_field_07(umMap.getString("flex_field_07"));
		oco.setFl_field_08(umMap.getString("flex_field_08"));
		oco.setFl_field_09(umMap.getString("flex_field_09"));
		oco.setFl_field_10(umMap.getString("flex_field_10"));
		return oco;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isCiente(
			String codAluno, String tipoOcorrencia, Date data, Short ordem) {
		// All four key parts are required before the query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "código do aluno");
		Validacoes.validarCampoObrigatorio(tipoOcorrencia, "tipo de ocorrência");
		Validacoes.validarCampoObrigatorio(data,"data da ocorrência");
		Validacoes.validarCampoObrigatorio(ordem, "ordem da ocorrência");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put(LABEL_OCORRENCIA_ALUNO, codAluno);
		parametros.put(LABEL_OCORRENCIA_TIPOOCORRENCIA, tipoOcorrencia);
		parametros.put(LABEL_OCORRENCIA_DATA, data);
		parametros.put("ordem", ordem);
		String consulta = "SELECT   o.DT_CIENTE as dataCiente FROM     LY_OCORRENCIA o WHERE    o.ALUNO = :codAluno AND      o.DATA = :data AND      o.ORDEM = :ordem AND      o.TIPO = :tipoOcorrencia ";
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, parametros);
		// True only when the row exists and DT_CIENTE is filled in. A missing row gives false
		// rather than an error.
		return resultado != null ? resultado.get("dataCiente") != null : false;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public DataMap obterNomePessoaQueDeuCiencia(
			String codAluno, String tipoOcorrencia, Date data, Short ordem) {
		Validacoes.validarCampoObrigatorio(codAluno, "código do aluno");
		Validacoes.validarCampoObrigatorio(tipoOcorrencia, "tipo de ocorrência");
		Validacoes.validarCampoObrigatorio(data,"data da ocorrência");
		Validacoes.validarCampoObrigatorio(ordem, "ordem da ocorrência");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put(LABEL_OCORRENCIA_ALUNO, codAluno);
		parametros.put(LABEL_OCORRENCIA_TIPOOCORRENCIA, tipoOcorrencia);
		parametros.put(LABEL_OCORRENCIA_DATA, data);
		parametros.put("ordem", ordem);
		// LEFT JOINs keep the occurrence row even when no person or relationship is linked, so
		// nomePessoaCiencia and tipoRelacao may be null inside a returned map.
		String consulta = "    SELECT   p.nome_compl as nomePessoaCiencia,             r.papel as tipoRelacao      FROM     LY_OCORRENCIA o    LEFT JOIN Ly_Pessoa p     ON       o.PESSOA_CIENCIA = p.PESSOA     LEFT JOIN LY_RELACIONAMENTO_PESSOA r     ON        r.pessoa_papel = p.pessoa     WHERE    o.ALUNO = :codAluno     AND      o.DATA = :data     AND      o.ORDEM = :ordem     AND      o.TIPO = :tipoOcorrencia ";
		return repositorio.buscaResultadoUnicoSql(consulta, parametros);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Boolean verificarExisteDescricaoOcorrenciaItemTabela(String ocorrencia) {
		Boolean existeOcorrencia = false;
		DataMap parametros = new DataMap();

		parametros.put("ocorrencia", ocorrencia);
	
		// Checks whether the given text is an item of the ITEMTABELA list whose tab is the agenda
		// occurrence table. Any returned row sets the result to true.
		String consultaSQL =  
				"  SELECT 1 AS existe " +
				"  FROM ITEMTABELA " +
				"  WHERE ITEM = :ocorrencia and tab = 'OcorrênciaAgenda'";
		
		DataMap dadosOcorrencia = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(!Validacoes.ehNullOuVazio(dadosOcorrencia))
			existeOcorrencia = true;
		
		return existeOcorrencia;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> obterOcorrenciasDoAluno(
		String codAluno, String psTurmaSelecionadaOcorrencia,
		String pDisciplina, String pDocente) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// A null selector becomes "DOL". "COL" also includes occurrences whose discipline, turma,
		// ano and periodo match a class coordinated by the docente, and only that branch binds
		// codDocente.
		if (psTurmaSelecionadaOcorrencia == null) psTurmaSelecionadaOcorrencia = "DOL";
		
		String consultaSQL;
		 if (psTurmaSelecionadaOcorrencia.equals("COL")) {
			 consultaSQL =
					" Select  o.data, o.ordem ordemOcorrencia, o.tipo tipoOcorrencia,"+ 
				    "     o.descricao, o.atividade, o.motivo," +
				    "     o.disciplina, o.turma, o.ano, o.periodo," +
				    "     o.acao, o.aluno, t.descricao descricaoTipo " +
				    " From ly_ocorrencia o, ly_tipo_ocorrencia t " + 
				    " Where   o.aluno = :codAluno and " +
				    "         o.tipo = t.tipo_ocorrencia and " +
				    "         t.mostra_col = 'S' and " + 
				    "          ( (t.restringe_disciplina = 'N') " + 
				    "            or (t.restringe_disciplina = 'S' and o.disciplina = :codDisciplina) " + 
				    "            or exists  (Select 1 " + 
				    "                        from LY_COORD_TURMA_GRADUACAO ct " + 
				    "                        where ct.num_func = :codDocente " + 
				    "                              and ct.disciplina = o.disciplina " + 
				    "                              and ct.turma = o.turma " + 
				    "                              and ct.ano = o.ano " + 
				    "                              and ct.periodo = o.periodo " + 
				    "                        )" + 
				    "          )" + 
				    "         and year(o.data) = year(getdate())" +
				    " order by o.data desc ";
                     
		 } else {
			 consultaSQL = 
					" Select  o.data, o.ordem ordemOcorrencia, o.tipo tipoOcorrencia,"+ 
				    "     o.descricao, o.atividade, o.motivo," + 
				    "     o.disciplina, o.turma, o.ano, o.periodo," + 
				    "     o.acao, o.aluno, t.descricao descricaoTipo " + 
				    " From ly_ocorrencia o, ly_tipo_ocorrencia t " +  
				    " Where   o.aluno = :codAluno and" + 
					"         o.tipo = t.tipo_ocorrencia and" + 
					"         t.mostra_dol = 'S' and" + 
                    "         ((t.restringe_disciplina = 'N') or (t.restringe_disciplina = 'S' and o.disciplina = :codDisciplina))" + 
					"         and year(o.data) = year(getdate())" +
					" order by o.data desc";	  
		 }
		 
		// Both statements keep only occurrences dated in the database server's current year,
		// newest first. codDisciplina is bound even when null, and then the equality matches no
		// row for types that restrict by discipline.
		DataMap parametros = new DataMap();

        parametros.put("codAluno", codAluno);
        parametros.put("codDisciplina", pDisciplina);
        if (psTurmaSelecionadaOcorrencia.equals("COL")) 
        	parametros.put("codDocente", pDocente);
		
		List<DataMap> ocorrencias = repositorio.buscarSqlMap(consultaSQL, parametros);
		
		return ocorrencias;
	}

	@Override
	public BigDecimal getNumeroLoteOcorrencia() {
 		// Runs the Get_numero procedure for the "LoteOcorrencia" counter and returns the p_lastnum
 		// output read back from the same params object after execute.
 		Get_numero.Params pars = new Get_numero.Params();
 		pars.setP_tipo("LoteOcorrencia");
 		pars.setP_base("0");
 		Get_numero.execute(repositorio, pars);
 		return pars.getP_lastnum();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarOcorrenciasPorDatas(Date pDataInicial, Date pDataFinal) {
		
		// Both date bounds are inclusive, and rows without a lote are left out. DISTINCT collapses
		// the per-student rows of a batch into one row per lote, date, type and description, with
		// the highest lote first.
		String consultaSQL =
				" SELECT distinct oco.lote lote, oco.data data, oco.tipo tipo, tipo.descricao descriTipo, oco.descricao descricao " + 
			    " From ly_ocorrencia oco join ly_tipo_ocorrencia tipo on oco.tipo = tipo.tipo_ocorrencia " + 
			    " Where oco.data >= :dtInicial and oco.data <= :dtFinal and oco.lote is not null " + 
			    " ORDER BY oco.lote desc ";
		
		DataMap parametros = new DataMap();
		 
		parametros.put("dtInicial", pDataInicial);
		parametros.put("dtFinal", pDataFinal);
		 		
		return repositorio.buscarSqlMap(consultaSQL, parametros);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarOcorrenciasPorLote(Long pLote) {
		
		// Returns the four key columns of every occurrence in one batch, enough to rebuild each
		// Ly_ocorrenciaId.
		String consultaSQL =
				" SELECT aluno, data, tipo, ordem " + 
			    " From ly_ocorrencia " + 
			    " Where lote = :codLote ";
		
		DataMap parametros = new DataMap();
		 
		parametros.put("codLote", pLote);
		 		
		return repositorio.buscarSqlMap(consultaSQL, parametros);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAlunosOcorrencias(Short Ano, Byte Semestre, String codTurno, String codCurso,
			String codUnidadeResp, String codFaculdade, String codDisciplina, String turma,Short Serie, QueryAttributes queryAttributes) {
		
		// Nulls become empty strings because the query turns off each text filter with the pattern
		// (:param = '' or column = :param). For example, a null codCurso becomes '' and every
		// course matches. serie uses IS NULL instead, while ano and semestre are always applied.
		if(turma==null)
			turma="";
		if(codDisciplina == null)
			codDisciplina="";
		if(codCurso == null)
			codCurso="";
		if(codTurno == null)
			codTurno="";
		if(codFaculdade == null)
			codFaculdade="";
		if(codUnidadeResp == null)
			codUnidadeResp="";
		
		// Only students whose situation equals the Ativo constant are listed. DISTINCT keeps one
		// row per call number, student and name, even when a student is enrolled in several
		// matching disciplines.
		String consultaSQL = new StringBuilder(" SELECT DISTINCT M.NUM_CHAMADA numero_chamada, M.ALUNO codigo, A.NOME_COMPL descricao ")
			.append(" FROM LY_MATRICULA M, VW_ALUNO A, VW_TURMA T, LY_CURSO C ")
			.append(" Where A.SIT_ALUNO = '").append(SituacaoAluno.Ativo).append("'").
			 append("       and M.ALUNO = A.ALUNO ").
			 append("       and M.DISCIPLINA = T.DISCIPLINA ").
			 append("       and M.TURMA = T.TURMA ").
			 append("       and M.ANO = T.ANO ").
			 append("       and M.SEMESTRE = T.SEMESTRE ").
			 append("       and A.CURSO = C.CURSO ").
			 append("       and T.ANO = :ano ").
			 append("       and T.SEMESTRE = :semestre ").
			 append("       and (:turma = '' or T.TURMA = :turma) ").
			 append("       and (:disciplina = '' or T.DISCIPLINA = :disciplina) ").
			 append("       and (:curso = '' or a.curso = :curso) ").
			 append("       and (:turno = '' or a.turno = :turno) ").
			 append("       and (:serie is null or T.SERIE = :serie) ").
			 append("       and (:faculdade = '' or a.unidade_fisica = :faculdade) ").
			 append("       and (:unidResponsavel = '' or C.FACULDADE = :unidResponsavel) ").
			 append(" ORDER BY M.NUM_CHAMADA").toString();
		
		DataMap parametros = new DataMap();
		
		parametros.put("disciplina", codDisciplina);
		parametros.put("turma", turma);
		parametros.put("ano", Ano);
		parametros.put("semestre", Semestre);
		parametros.put("turno", codTurno);
		parametros.put("curso", codCurso);
		parametros.put("faculdade", codFaculdade);
		parametros.put("unidResponsavel", codUnidadeResp);
		parametros.put("serie", Serie);

		// queryAttributes is passed through to the repository unchanged.
		return repositorio.buscarSqlMap(consultaSQL, parametros, queryAttributes);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Boolean verificarPendenciasDisciplinares(String codAluno) {
		boolean existePendenciaDisciplinar = false;	
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// A pending disciplinary occurrence is one of type 'Disciplinares' whose action end date
		// DT_FIM_ACAO is still empty. One such row is enough to return true.
		String consultaSQL = "SELECT 1 FROM LY_OCORRENCIA WHERE TIPO = 'Disciplinares' AND DT_FIM_ACAO is NULL AND ALUNO = :codAluno ";
		
		DataMap parametros = new DataMap();
	
		parametros.put("codAluno",codAluno);
		
		DataMap dadosPendenciasDisciplinares = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(!Validacoes.ehNullOuVazio(dadosPendenciasDisciplinares))
			existePendenciaDisciplinar = true;
		
		return existePendenciaDisciplinar;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarOcorrenciasDaPessoaERelacionamentos(Long pessoa, String usuario, Boolean aprovadas) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

		StringBuilder sql = new StringBuilder();
		// Counts occurrences per student, type, ano and periodo, together with the student's full
		// name.
		sql.append("SELECT o.ALUNO, o.TIPO, o.ANO, o.PERIODO,a.NOME_COMPL AS nomeAluno, COUNT(1) as QUANTIDADE ");
		sql.append(" FROM LY_OCORRENCIA o ");
		sql.append(" INNER JOIN LY_TIPO_OCORRENCIA toc ON o.TIPO = toc.TIPO_OCORRENCIA ");
		sql.append(" INNER JOIN  LY_ALUNO a on a.ALUNO = o.ALUNO ");
		
		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		
		Hd_usuario hdUsuario = null;
		if (!Validacoes.ehNullOuVazio(usuario)) {
			hdUsuario = repositorio.buscarPorId(usuario, Hd_usuario.class);
		}
		// The profile filter is joined only when the user exists and its privileged flag is "N". A
		// blank usuario, an unknown user or any other flag leaves every type visible.
		if (hdUsuario != null && "N".equalsIgnoreCase(hdUsuario.getPrivilegiado())) {
			sql.append(" INNER JOIN (SELECT DISTINCT pt.TIPO_OCORRENCIA FROM LY_PADACES_TIPO_OCORRENCIA pt ");
			sql.append(" INNER JOIN PADUSUARIO s ON pt.PADACES = s.PADACES ");
			sql.append(" INNER JOIN USUARIO u ON s.USUARIO = u.USUARIO ");
			sql.append("                     AND u.USUARIO = :usuario) t ON o.TIPO = t.TIPO_OCORRENCIA ");
			params.put("usuario", usuario);
		}
		
		// Covers students whose person is the given one, plus students linked to it through
		// LY_RELACIONAMENTO_PESSOA in either direction. This is why the pessoa parameter appears
		// three times.
		sql.append("WHERE (a.PESSOA = :pessoa ");
		sql.append("    OR a.PESSOA IN (SELECT r.PESSOA_PAPEL FROM LY_RELACIONAMENTO_PESSOA r WHERE r.PESSOA = :pessoa) ");
		sql.append("    OR a.PESSOA IN (SELECT r.PESSOA FROM LY_RELACIONAMENTO_PESSOA r WHERE r.PESSOA_PAPEL = :pessoa)) ");
		
		// With aprovadas true, only approved occurrences, or those whose type does not require
		// approval, are counted. With false, all occurrences are counted.
		if(aprovadas) {
			sql.append(" AND (o.APROVADA = 'S' OR toc.EXIGE_APROVACAO = 'N') ");
		}
		
		// o COUNT exige o agrupamento mesmo sem o filtro de aprovadas
		sql.append(" group by o.ALUNO, o.TIPO, o.ANO, o.PERIODO, a.NOME_COMPL ");
		
		List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), params);

		return resultado;
	}

	@Override
	public List<DataMap> listarTiposDeOcorrenciaUsuarioSRC(String tipoOcorrencia, String descricaoOcorrencia, String usuario) {
		// Same privilege split as listarTiposDeOcorrenciaUsuario, with an added filter on part of
		// the description.
		Hd_usuario hdUsuario = repositorio.buscarPorId(usuario, Hd_usuario.class);
		List<DataMap> tiposDeOcorrencia = new ArrayList<>();
		if (hdUsuario != null && "S".equalsIgnoreCase(hdUsuario.getPrivilegiado())) {
			tiposDeOcorrencia = listarTiposDeOcorrenciaSRC(tipoOcorrencia, descricaoOcorrencia);
		} else {
			tiposDeOcorrencia = listarTiposDeOcorrenciaUsuarioSemPrivilegiosSRC(tipoOcorrencia, descricaoOcorrencia, usuario);
		}
		return tiposDeOcorrencia;
	}
	
	@SuppressWarnings("unchecked")
	public List<DataMap> listarTiposDeOcorrenciaSRC(String codtipoOcorrencia,String nometipoOcorrencia) {
		StringBuilder sql = new StringBuilder(
				"SELECT "
				+ "  tpo.tipo_Ocorrencia as tipoOcorrencia, "
				+ "  tpo.descricao as descricao "
				+ "FROM "
				+ "  ly_tipo_ocorrencia tpo ");
		DataMap params = new DataMap();
		// WHERE 1=1 lets each optional filter start with and. The description matches anywhere in
		// the text; for example, "abc" is bound as "%abc%".
		sql.append(" WHERE 1=1 ");
		if (!Validacoes.ehNullOuVazio(codtipoOcorrencia)) {
			sql.append(" and tpo.tipo_Ocorrencia = :codtipoOcorrencia ");
			params.put("codtipoOcorrencia",codtipoOcorrencia);
		}
		if (!Validacoes.ehNullOuVazio(nometipoOcorrencia)) {
			sql.append(" and tpo.descricao like :nometipoOcorrencia ");
			params.put("nometipoOcorrencia",new StringBuilder("%").append(nometipoOcorrencia).append("%").toString());
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}
	
	@SuppressWarnings("unchecked")
	private List<DataMap> listarTiposDeOcorrenciaUsuarioSemPrivilegiosSRC(String tipoOcorrencia, String descricao, String usuario) {
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT "
				+ " LY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia as tipoOcorrencia, "
				+ " LY_TIPO_OCORRENCIA.DESCRICAO as descricao "
				+ "FROM "
				+ " LY_PADACES_TIPO_OCORRENCIA, padusuario, LY_TIPO_OCORRENCIA, Usuario "
				+ "WHERE "
				+ " padusuario.padaces = LY_PADACES_TIPO_OCORRENCIA.padaces and "
				+ " LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = LY_PADACES_TIPO_OCORRENCIA.tipo_ocorrencia and "
				+ " Usuario.usuario = padusuario.usuario and "
				+ "  Usuario.usuario =:usuario ");
		DataMap pars = new DataMap();
		pars.put("usuario", usuario);
		// Both optional filters are appended before ORDER BY. The description is wrapped in %
		// signs the same way as in listarTiposDeOcorrenciaSRC.
		if (!Validacoes.ehNullOuVazio(tipoOcorrencia)) {
			consulta.append(" AND LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = :tipoOcorrencia ");
			pars.put("tipoOcorrencia",tipoOcorrencia);
		}
		if (!Validacoes.ehNullOuVazio(descricao)) {
			consulta.append(" and LY_TIPO_OCORRENCIA.DESCRICAO like :descricao ");
			pars.put("descricao",new StringBuilder("%").append(descricao).append("%").toString());
		}
		consulta.append(" ORDER BY "
				+ "  LY_PADACES_TIPO_OCORRENCIA.TIPO_OCORRENCIA ");
		
		List<DataMap> tiposDeOcorrencia = new ArrayList<>();
		tiposDeOcorrencia = repositorio.buscarSqlMap(consulta.toString(), pars);
		return tiposDeOcorrencia;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Long obterQuantidadeAlunosPorLote(Long lote) {
		// Counts the occurrence rows that carry the lote. The SQL Server nolock hint reads without
		// waiting on locks, so uncommitted rows may be counted.
		String consulta = "SELECT COUNT(1) as qtde_alunos FROM LY_OCORRENCIA with (nolock) WHERE LOTE = :lote ";
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("lote", lote);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// A null result maps to 0; otherwise the COUNT read as qtde_alunos is returned as a long.
		return itemMap==null?0L:itemMap.getLong("qtde_alunos").longValue();
	}
}
