/*
 * Authenticates teaching staff by a login string and builds their logon object. validarUsuario
 * looks the login up twice: once as a current course coordinator through JPQL, and once as a
 * teacher with an active unit link through native SQL. It tags each row with papelCoordenador, a
 * PadTela screen pattern and the pending questionnaires, and puts coordinator rows first. A caller
 * then passes one chosen row to getTD, which reads papelCoordenador to build either a plain
 * teacher object or a coordinator object built from it. getTD then applies the theme from the
 * stored procedure and the questionnaire list already on the row. The three collaborators are
 * injected by setter and must be set before any call.
 */
package techne.lyceum.security;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.cronos.PadTela;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_define_tema_docente;
import techne.lyceum.nucleo.rn.ServicoPermissoesOnline;
import techne.lyceum.nucleo.rn.servicos.AvaliacaoInstitucionalON;
import techne.lyceum.nucleo.td.LogonTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("dolLogonMethod")
public class DOLLogonMethod extends LogonMethod {

	/**
	 * Used for every query here and for the theme stored procedure.
	 */
	protected Repositorio repositorio;

	protected ServicoPermissoesOnline servicoPermissoesOnline;

	protected AvaliacaoInstitucionalON avaliacaoInstitucionalOn;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoPermissoesOnline(ServicoPermissoesOnline servicoPermissoesOnline) {
		this.servicoPermissoesOnline = servicoPermissoesOnline;
	}

	@Autowired
	public void setAvaliacaoInstitucionalOn(AvaliacaoInstitucionalON avaliacaoInstitucionalOn) {
		this.avaliacaoInstitucionalOn = avaliacaoInstitucionalOn;
	}

	@Override
	public LogonTD getTD(DataMap map) {
		// A row without papelCoordenador, or with it null, takes the teacher path.
		Boolean ehCoordenador = map.getBoolean("papelCoordenador") != null ? (Boolean) map.getBoolean("papelCoordenador") : false;
		DOLLogonTD td = null;
		if (ehCoordenador) {
			td = this.getTDCoordenador(map);
		} else {
			// Written into the map before getTDDocente converts it, so for this path the
			// conversion sees coordenador as false.
			map.put("coordenador", false );
			td = this.getTDDocente(map);
		}

		// td.getCodDocente() comes from the map conversion, and a null code reaches the procedure
		// as a null docente. A null or empty theme leaves whatever temaAplicacao the conversion
		// set.
		final String temaAplicacao = this.executaEpDefineTemaDocente(td.getCodDocente());
		if (!Validacoes.ehNullOuVazio(temaAplicacao)) {
			td.setTemaAplicacao(temaAplicacao);
		}

		// The list was put on the row by validaUsuarioCoordenador or validaUsuarioDocente; a map
		// that lacks the key gives null here.
		td.setListaQuestionariosPendentes( (List<DataMap>) map.get( "listaQuestionariosPendentes" ) );

		return td;
	}

	@Transactional
	private String executaEpDefineTemaDocente(Long codDocente) {
		// The teacher code is passed as a BigDecimal, and the tema output is read back from the
		// same params object after execute fills it.
		A_define_tema_docente.Params params = new A_define_tema_docente.Params();
		params.setDocente(codDocente == null ? null : new BigDecimal(codDocente));
		A_define_tema_docente.execute(this.repositorio, params); 
		return params.getTema();
	}

	/**
	 * Copies the row's fields into a new DOLLogonTD, overlays year, period and exibirAulasDadas
	 * from the general options row, and marks the object as a teacher.
	 */
	private DOLLogonTD getTDDocente(DataMap map) {
		DOLLogonTD td = new DOLLogonTD();
		td = ConversorMapEntidade.mapParaEntidade(map, td);

		StringBuilder ql = new StringBuilder();
		ql.append("SELECT o.periodoLetivo.id.ano as ano, o.periodoLetivo.id.periodo as periodo, o.exibirAulasDadas as exibirAulasDadas ");
		ql.append("FROM Opcoes o ");
		// The two NOT EXISTS clauses keep only Opcoes rows whose key has no per-course or per-unit
		// entry, that is, the general settings, read here as a single result.
		ql.append("WHERE NOT EXISTS (SELECT 1 FROM OpcoesCurso oc WHERE o.chave = oc.id.chave) ");
		ql.append("AND NOT EXISTS (SELECT 1 FROM OpcoesUnid ou WHERE o.chave = ou.id.chave) ");

		DataMap mapOpcoes = this.repositorio.buscarResultadoUnicoMap(ql.toString());

		// With no general row, ano, periodo and exibirAulasDadas keep the values from the map
		// conversion. The casts require the query to yield Short, Byte and Boolean; any other type
		// raises ClassCastException.
		if (mapOpcoes != null) {

			td.setAno((Short) mapOpcoes.get("ano"));
			td.setPeriodo((Byte) mapOpcoes.get("periodo"));
			td.setExibirAulasDadas((Boolean) mapOpcoes.get("exibirAulasDadas"));
		}

		td.setDocente(true);

		return td;
	}

	/**
	 * Builds the teacher object first and copies it through a map into a COLLogonTD, so the
	 * coordinator object starts from the teacher values and then gets the coordinated courses.
	 */
	private DOLLogonTD getTDCoordenador(DataMap map) {

		DOLLogonTD doltd = this.getTDDocente(map);
		DataMap docenteMap = ConversorMapEntidade.entidadeParaMap(doltd); 

		COLLogonTD coltd = new COLLogonTD();
		coltd = ConversorMapEntidade.mapParaEntidade(docenteMap, coltd);

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT c.nome as nomeCurso, c.curso as codCurso, c.ativo as ativo ");
		consulta.append("FROM CoordenadorCurso coord join coord.docente d join coord.curso c ");
		// Courses are matched by the teacher's numFunc only, with no dtIni or dtFim condition as
		// in getUsuarioCoordenador.
		consulta.append("WHERE d.numFunc = :codDocente");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", coltd.getCodDocente());
		List<DataMap> infosCursos = this.repositorio.buscarJPQLMap(consulta.toString(), params);

		// The three strings are built in the same order, so position n in each refers to the same
		// course. Example: codCurso 10 and 20 named Math and Bio give cursos "10, 20" and
		// nomesCursos "Math, Bio", and statusCursos holds each ativo value's text the same way. No
		// rows give three empty strings, and a null value appears as the text null.
		String statusCursos = "";
		String nomesCursos = "";
		String cursos = "";
		for(Iterator<DataMap> iterator = infosCursos.iterator(); iterator.hasNext(); ) {

			DataMap infoCurso = iterator.next();
			cursos = cursos + infoCurso.get("codCurso");
			nomesCursos = nomesCursos + infoCurso.get("nomeCurso");
			statusCursos = statusCursos + infoCurso.get("ativo");

			// The separator goes only between items, never after the last one.
			if(iterator.hasNext()) {

				cursos += ", ";
				nomesCursos += ", ";
				statusCursos += ", ";
			}
		}

		coltd.setCursos(cursos);
		coltd.setNomesCursos(nomesCursos);
		coltd.setStatusCursos(statusCursos);
		coltd.setCoordenador(true);

		return coltd;
	}

	@Override
	public List<DataMap> validarUsuario(String usuario) {

		// Coordinator rows come first, then teacher rows, so one person may appear twice, once per
		// role, each flagged by papelCoordenador. validaUsuarioDocente throws when the teacher
		// query finds nothing, so in that case the whole call fails even if coordinator rows
		// exist.
		List<DataMap> usuariosCoordenador = this.validaUsuarioCoordenador(usuario);

		List<DataMap> usuariosDocente = this.validaUsuarioDocente(usuario);

		List<DataMap> usuariosDocenteCoordenador = new ArrayList<DataMap>();

		usuariosDocenteCoordenador.addAll(usuariosCoordenador);
		usuariosDocenteCoordenador.addAll(usuariosDocente);

		return usuariosDocenteCoordenador;
	}

	public List<DataMap> validaUsuarioCoordenador(String usuario) {

		// An empty result is returned as is; unlike the teacher lookup, no match does not throw.
		List<DataMap> coordenadores = getUsuarioCoordenador(usuario);

		for (DataMap mapCoordenador : coordenadores) {

			mapCoordenador.put("papelCoordenador", true);

			Long codDocente = mapCoordenador.getLong("codDocente");

			String padraoDeTela = this.servicoPermissoesOnline.obterPadraoDeTelaDoUsuarioQueEstaLogandoNoDocenteOnline(codDocente);
			// The permissions service returns the screen pattern as a string, which is converted
			// to a PadTela before it is stored on the row.
			PadTela padraoDeTelaObj = (PadTela) PadTela.Converter.FROM_STRING.convert(padraoDeTela);
			mapCoordenador.put("padraoDeTela", padraoDeTelaObj);

			List<DataMap> listaQuestPendentes = listarQuestionariosPendentesDoDocente( mapCoordenador.getLong( "codDocente" ) );
			mapCoordenador.put("listaQuestionariosPendentes",  listaQuestPendentes);
		}

		return coordenadores;
	}

	public List<DataMap> validaUsuarioDocente(String usuario) {

		List<DataMap> docentes = getUsuarioDocente(usuario);

		if (Validacoes.isListaSemRegistros(docentes)) {

			// No teacher with an active unit link matching the login is reported as an invalid
			// user or password.
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
		}

		for (DataMap mapDocente : docentes) {

			mapDocente.put("papelCoordenador", false);

			Long codDocente = mapDocente.getLong("codDocente");

			String padraoDeTela = this.servicoPermissoesOnline.obterPadraoDeTelaDoUsuarioQueEstaLogandoNoDocenteOnline(codDocente);
			PadTela padraoDeTelaObj = (PadTela) PadTela.Converter.FROM_STRING.convert(padraoDeTela);
			mapDocente.put("padraoDeTela", padraoDeTelaObj);

			List<DataMap> listaQuestPendentes = listarQuestionariosPendentesDoDocente( mapDocente.getLong( "codDocente" ) );
			mapDocente.put("listaQuestionariosPendentes",  listaQuestPendentes);
		}

		return docentes;
	}

	private List<DataMap> getUsuarioDocente(String usuario) {

		// Blank logins are rejected first. Only teachers with at least one LY_DOCENTE_UNIDADE row
		// having ATIVO = 'S' are returned, and DISTINCT removes the repeats that several active
		// units would produce.
		Validacoes.validarCampoObrigatorio(usuario, "Usuário obrigatório.");

		DataMap parametros = new DataMap();

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT D.NUM_FUNC AS codDocente, ISNULL(D.NOME_SOCIAL, D.NOME_COMPL) AS nomeCompleto, MT.HAB_TAC AS habTac, MT.DESCRICAO AS descrHabTac, D.SENHA_DOL AS senhaTac, D.DT_HABILIT_DOL AS dataAutorizacaoDOL, D.SENHA_ALTERADA AS senhaAlterada ");
		consulta.append("FROM LY_DOCENTE D ");
		consulta.append("LEFT JOIN LY_MOTIVO_TAC MT ON D.HAB_TAC = MT.HAB_TAC ");
		consulta.append("LEFT JOIN LY_PESSOA P ON D.PESSOA = P.PESSOA ");

		consulta.append("JOIN LY_DOCENTE_UNIDADE DU ON D.NUM_FUNC = DU.NUM_FUNC ");

		consulta.append("WHERE DU.ATIVO = 'S' ");

		// The login is classified in a fixed order: CPF, then integer, then e-mail, and otherwise
		// Windows user name. A string that passes the CPF check is never tried as a numeric code.
		// In the integer branch "4711" matches NUM_FUNC 4711 or a linked PESSOA 4711.
		if (Validacoes.validaCPF(usuario)) {

			String whereCPF = " AND D.CPF = :cpf ";
			parametros.put("cpf", usuario);
			consulta.append(whereCPF);

		} else if (Validacoes.ehNumericoInteiro(usuario)) {

			String whereNumFunc = " AND ( D.NUM_FUNC = :codDocente ";
			parametros.put("codDocente", Long.valueOf(usuario));
			consulta.append(whereNumFunc);

			String whereCodPessoa = " OR (D.PESSOA IS NOT NULL AND P.PESSOA = :codPessoa) ) ";
			parametros.put("codPessoa", Long.valueOf(usuario));
			consulta.append(whereCodPessoa);

		} else if (Validacoes.validaEmail(usuario)) {

			// The comparison ignores case and accepts the teacher's mailbox or either address of
			// the linked person.
			String whereEmail = " AND (       UPPER(D.MAILBOX) = UPPER(:email)    OR (D.PESSOA IS NOT NULL AND (UPPER(P.E_MAIL) = UPPER(:email) OR UPPER(P.MAILBOX) = UPPER(:email)))  ) ";
			parametros.put("email", usuario);
			consulta.append(whereEmail);

		} else {

			//se usuario não for CPF, numFunc, nem e-mail, então se assume que é winusuario
			String whereWinusuarioDocente = " AND ( D.WINUSUARIO = :winusuario ";
			parametros.put("winusuario", usuario);
			consulta.append(whereWinusuarioDocente);

			String whereWinusuario = " OR (D.PESSOA IS NOT NULL AND P.WINUSUARIO = :winusuario) ) ";
			parametros.put("winusuario", usuario);
			consulta.append(whereWinusuario);
		}

		List<DataMap> docentes = this.repositorio.buscarSqlMap(consulta.toString(), parametros);


		// Turns the SENHA_ALTERADA text into a Boolean: "S" or "s" gives true, "N" or "n" gives
		// false, and anything else, including null, gives null.
		for (DataMap docente : docentes) {
			if ("S".equalsIgnoreCase(docente.getString("senhaAlterada"))) {
				docente.put( "senhaAlterada", true );
			} else if ("N".equalsIgnoreCase(docente.getString("senhaAlterada"))) {
				docente.put( "senhaAlterada", false );
			} else {
				docente.put( "senhaAlterada", null );
			}
		}

		return docentes;
	}


	/**
	 * JPQL counterpart of getUsuarioDocente over CoordenadorCurso, with the same login
	 * classification, restricted to coordinator assignments in force now.
	 */
	private List<DataMap> getUsuarioCoordenador(String usuario) {

		Validacoes.validarCampoObrigatorio(usuario, "Usuário obrigatório.");

		DataMap parametros = new DataMap();

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT d.numFunc as codDocente, ISNULL(d.nomeSocial,d.nomeCompleto) as nomeCompleto, mt.habTac as habTac, mt.descricao as descrHabTac, d.senhaDol as senhaTac, d.dataAutorizacaoDOL as dataAutorizacaoDOL, d.senhaAlterada as senhaAlterada ");
		consulta.append("FROM CoordenadorCurso coord join coord.docente d left join d.motivoTac mt left join d.pessoa p ");
		// A null dtIni or dtFim is replaced by current_timestamp, so an open start or end always
		// passes. For example, dtIni null with dtFim yesterday fails only on the end check.
		consulta.append("WHERE ISNULL(coord.dtIni,current_timestamp) <= current_timestamp ");
		consulta.append("AND ISNULL(coord.dtFim,current_timestamp) >= current_timestamp ");

		if (Validacoes.validaCPF(usuario)) {

			String whereCPF = " AND d.cpf = :cpf ";
			parametros.put("cpf", usuario);
			consulta.append(whereCPF);

		} else if (Validacoes.ehNumericoInteiro(usuario)) {

			String whereNumFunc = " AND ( d.numFunc = :codDocente ";
			parametros.put("codDocente", Long.valueOf(usuario));
			consulta.append(whereNumFunc);

			String whereCodPessoa = " OR (d.pessoa IS NOT NULL AND p.codPessoa = :codPessoa) ) ";
			parametros.put("codPessoa", Long.valueOf(usuario));
			consulta.append(whereCodPessoa);

		} else if (Validacoes.validaEmail(usuario)) {

			String whereEmail = " AND (       upper(d.emailInstituicaoDeEnsino) = upper(:email)    OR (d.pessoa IS NOT NULL AND (upper(p.emailExterno) = upper(:email) OR upper(p.emailInterno) = upper(:email)))  ) ";
			parametros.put("email", usuario);
			consulta.append(whereEmail);

		} else {

			//se usuario não for CPF, numFunc, nem e-mail, então se assume que é winusuario
			String whereWinusuarioDocente = " AND (d.usuarioWindows = :winusuario ";
			parametros.put("winusuario", usuario);
			consulta.append(whereWinusuarioDocente);

			String whereWinusuario = " OR (d.pessoa IS NOT NULL AND p.usuarioWindows = :winusuario) ) ";
			parametros.put("winusuario", usuario);
			consulta.append(whereWinusuario);
		}

		return this.repositorio.buscarJPQLMap(consulta.toString(), parametros);
	}

	private List<DataMap> listarQuestionariosPendentesDoDocente(Long codDocente) {
		// Delegates to the institutional evaluation service; both validation methods call it once
		// per returned row.
		return this.avaliacaoInstitucionalOn.listarQuestionariosPendentesDoDocente( codDocente );
	}

	@Override
	public DataMap validarUsuarioMobile(String codUsuario) {
		return null;
	}

}
