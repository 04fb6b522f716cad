/*
 * Describes, validates and runs database hooks for rows of the LY_CURSO_VEST table, on top of the
 * generic ServicoDAO for Ly_curso_vest. getDefinicaoColunas publishes the 20 columns with their
 * type names and sizes, and validarTamanhoCampos enforces the same sizes in Java. The validar
 * methods reject a row by throwing LyceumException. Its text comes from getErrorMessage, which
 * prefers a MensagemLyceum translation and otherwise falls back to a built-in Portuguese default.
 * Primary keys are checked through the repository's existePK and foreign keys through SELECT
 * DISTINCT 1 existence queries. The execute methods call optional pre and post stored procedures
 * for insert, update and delete, pass every column, and return the procedure's error output.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;

/**
 *
 * Servico DAO para manipular a tabela CursoVest.<br/>
 *
 */
public abstract class ServicoCursoVestDAOBase extends ServicoDAO<Ly_curso_vest> {

	/**
	 * Name of the physical table this DAO describes; the same name ends every stored-procedure
	 * name called further down.
	 */
	public String getTabela() {
		return "LY_CURSO_VEST";
	}

	/**
	 * Builds a new list on each call, with one descriptor per column, in the same order as
	 * stored-procedure slots 2 to 21. Each DataMap carries nomeColuna, tipoColuna (a domain name
	 * such as T_CODIGO, or plain varchar) and tamanhoColuna. The sizes equal the limits hard-coded
	 * in validarTamanhoCampos, so a change to one needs the same change in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// The first five descriptors are the columns validarNull requires, and all of them use
		// T_CODIGO with size 20.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(concurso);

		DataMap curso_vest = new DataMap();
		curso_vest.put("nomeColuna", "CURSO_VEST");
		curso_vest.put("tipoColuna", "T_CODIGO");
		curso_vest.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(curso_vest);

		DataMap area = new DataMap();
		area.put("nomeColuna", "AREA");
		area.put("tipoColuna", "T_CODIGO");
		area.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(area);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(curriculo);

		// DESCRICAO is the widest text column at 200 characters; varchar entries name a plain SQL
		// type where the other entries name a T_ domain.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", Integer.valueOf(200));
		listaColunas.add(descricao);

		// VAGAS has size 10, matched by a ten-character limit on its toString in
		// validarTamanhoCampos; the procedure calls send it as a BigDecimal built from longValue.
		DataMap vagas = new DataMap();
		vagas.put("nomeColuna", "VAGAS");
		vagas.put("tipoColuna", "T_NUMERO");
		vagas.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(vagas);

		// For the percentage and decimal domains the size is a count of significant digits, which
		// validarTamanhoCampos compares with BigDecimal.precision after rounding to two decimals,
		// not a character count.
		DataMap min_grupo = new DataMap();
		min_grupo.put("nomeColuna", "MIN_GRUPO");
		min_grupo.put("tipoColuna", "T_PERCENTUAL");
		min_grupo.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(min_grupo);

		DataMap perc_ajuste_vagas = new DataMap();
		perc_ajuste_vagas.put("nomeColuna", "PERC_AJUSTE_VAGAS");
		perc_ajuste_vagas.put("tipoColuna", "T_PERCENTUAL52");
		perc_ajuste_vagas.put("tamanhoColuna", Integer.valueOf(5));
		listaColunas.add(perc_ajuste_vagas);

		DataMap tipo_proc_seletivo = new DataMap();
		tipo_proc_seletivo.put("nomeColuna", "TIPO_PROC_SELETIVO");
		tipo_proc_seletivo.put("tipoColuna", "varchar");
		tipo_proc_seletivo.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(tipo_proc_seletivo);

		DataMap tipooferta = new DataMap();
		tipooferta.put("nomeColuna", "TIPOOFERTA");
		tipooferta.put("tipoColuna", "varchar");
		tipooferta.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(tipooferta);

		// ULTIMA_CHAMADA, SERIE and VAGAS_REMANESC share T_NUMERO_PEQUENO of size 3, and each one
		// passes through shortValue on its way to the procedures.
		DataMap ultima_chamada = new DataMap();
		ultima_chamada.put("nomeColuna", "ULTIMA_CHAMADA");
		ultima_chamada.put("tipoColuna", "T_NUMERO_PEQUENO");
		ultima_chamada.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(ultima_chamada);

		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(serie);

		DataMap vagas_remanesc = new DataMap();
		vagas_remanesc.put("nomeColuna", "VAGAS_REMANESC");
		vagas_remanesc.put("tipoColuna", "T_NUMERO_PEQUENO");
		vagas_remanesc.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(vagas_remanesc);

		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(unidade_fisica);

		// PER_INGRESSO has size 2, so its text form may be at most two characters, such as 12 or
		// -5.
		DataMap per_ingresso = new DataMap();
		per_ingresso.put("nomeColuna", "PER_INGRESSO");
		per_ingresso.put("tipoColuna", "T_SEMESTRE2");
		per_ingresso.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(per_ingresso);

		// ANO_INGRESSO allows four characters, so 9999 passes and 10000 is rejected.
		DataMap ano_ingresso = new DataMap();
		ano_ingresso.put("nomeColuna", "ANO_INGRESSO");
		ano_ingresso.put("tipoColuna", "T_ANO");
		ano_ingresso.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano_ingresso);

		// VALOR_INSCRICAO allows 10 significant digits after rounding to two decimals; see the
		// worked example in validarTamanhoCampos.
		DataMap valor_inscricao = new DataMap();
		valor_inscricao.put("nomeColuna", "VALOR_INSCRICAO");
		valor_inscricao.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_inscricao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(valor_inscricao);

		// FACULDADE_CONVENIADA is the last column and fills procedure slot 21, or slot 41 for the
		// new row in the update calls.
		DataMap faculdade_conveniada = new DataMap();
		faculdade_conveniada.put("nomeColuna", "FACULDADE_CONVENIADA");
		faculdade_conveniada.put("tipoColuna", "T_CODIGO");
		faculdade_conveniada.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(faculdade_conveniada);

		return listaColunas;
	}

	/**
	 * Resolves a message key. For each known key, a MensagemLyceum lookup wins when it returns
	 * anything other than the key itself; a result equal to the key is treated as no translation,
	 * and the Portuguese default beside it is returned. A key not listed here comes back
	 * unchanged, and a null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Required-field messages exist only for the five columns that validarNull checks;
		// curriculo and the later columns have only size messages.
		if (chave.equals("lyceum.ly_curso_vest.cadastro.campo.concurso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo concurso não informado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo concurso não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.campo.curso_vest.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso_vest não informado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.curso_vest.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso_vest não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.campo.area.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo area não informado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo area não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.vagas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo vagas não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.min_grupo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo min_grupo não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.precisao.campo.min_grupo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo min_grupo não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.perc_ajuste_vagas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo perc_ajuste_vagas não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.precisao.campo.perc_ajuste_vagas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo perc_ajuste_vagas não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.tipo_proc_seletivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_proc_seletivo não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.tipooferta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipooferta não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.ultima_chamada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ultima_chamada não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.vagas_remanesc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo vagas_remanesc não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_fisica não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.per_ingresso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo per_ingresso não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.ano_ingresso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano_ingresso não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.valor_inscricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_inscricao não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.precisao.campo.valor_inscricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor_inscricao não permitido.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.tamanho.campo.faculdade_conveniada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo faculdade_conveniada não permitido.";
		}

		// Primary-key messages: validarPrimaryKey raises nao.cadastrado for removal and update,
		// and ja.cadastrado for insertion.
		if (chave.equals("lyceum.ly_curso_vest.cadastro.cursovest.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CursoVest não cadastrado.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.cursovest.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CursoVest já cadastrado.";
		}

		// Foreign-key messages come in insercao/alteracao pairs because the foreign-key checks
		// build the key at run time from the lower-cased operation name. Renaming any of these
		// strings needs the same change in those builders.
		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeEnsino associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeEnsino associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.areaconcurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe AreaConcurso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.areaconcurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe AreaConcurso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Turno associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Turno associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Concurso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Concurso associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.insercao.nao.permitida.nao.existe.conveniada.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Conveniada associado a CursoVest.";
		}

		if (chave.equals("lyceum.ly_curso_vest.cadastro.alteracao.nao.permitida.nao.existe.conveniada.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Conveniada associado a CursoVest.";
		}

		// An unknown key, including one built from an operation that does not print as insercao or
		// alteracao, is returned as the message text itself.
		return chave;
	}

	/**
	 * Requires concurso, curso_vest, area, curso and turno to be neither null nor empty per
	 * Validacoes.ehNullOuVazio. They are checked in that order, so only the first missing one is
	 * reported.
	 */
	protected void validarNull(Ly_curso_vest entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.campo.concurso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurso_vest()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.campo.curso_vest.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getArea()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.campo.area.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.campo.curso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.campo.turno.nao.informado"));

	}

	/**
	 * Rejects values larger than the sizes declared in getDefinicaoColunas, field by field in
	 * column order, and throws on the first one over its limit. Null values are skipped, so this
	 * check never makes a field required.
	 */
	protected void validarTamanhoCampos(Ly_curso_vest entidade) {
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.concurso.nao.permitido"));
		if (entidade.getCurso_vest() != null && entidade.getCurso_vest().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.curso_vest.nao.permitido"));
		if (entidade.getArea() != null && entidade.getArea().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.area.nao.permitido"));
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.curso.nao.permitido"));
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.turno.nao.permitido"));
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.curriculo.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 200)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.descricao.nao.permitido"));
		// Whole-number columns are measured by the length of toString, so a minus sign counts:
		// with a limit of 10, 1234567890 passes but -1234567890, at 11 characters, fails.
		if (entidade.getVagas() != null && entidade.getVagas().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.vagas.nao.permitido"));
		// Decimal columns are measured in significant digits after rounding to two decimals with
		// HALF_UP and dropping trailing zeros. Extra fraction digits are therefore rounded away
		// instead of rejected.
		BigDecimal number = entidade.getMin_grupo();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Worked example with the limit of 3: 1.23456 becomes 1.23, precision 3, accepted;
			// 12.345 becomes 12.35, precision 4, rejected; 100 becomes 100.00 and then 1E+2,
			// precision 1, accepted.
			number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 3)
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.min_grupo.nao.permitido"));
		}
		// Limit 5 here: 123.456 rounds to 123.46, precision 5, accepted; 12345.6 becomes 12345.60
		// and then 12345.6, precision 6, rejected.
		number = entidade.getPerc_ajuste_vagas();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 5)
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.perc_ajuste_vagas.nao.permitido"));
		}
		if (entidade.getTipo_proc_seletivo() != null && entidade.getTipo_proc_seletivo().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.tipo_proc_seletivo.nao.permitido"));
		if (entidade.getTipooferta() != null && entidade.getTipooferta().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.tipooferta.nao.permitido"));
		// With a limit of 3 characters, values from -99 to 999 pass; -100 has four characters and
		// is rejected.
		if (entidade.getUltima_chamada() != null && entidade.getUltima_chamada().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.ultima_chamada.nao.permitido"));
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.serie.nao.permitido"));
		if (entidade.getVagas_remanesc() != null && entidade.getVagas_remanesc().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.vagas_remanesc.nao.permitido"));
		if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		// Two characters admit -9 up to 99.
		if (entidade.getPer_ingresso() != null && entidade.getPer_ingresso().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.per_ingresso.nao.permitido"));
		// Four characters admit -999 up to 9999.
		if (entidade.getAno_ingresso() != null && entidade.getAno_ingresso().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.ano_ingresso.nao.permitido"));
		// Limit 10 counts digits on both sides of the point: 123456789.1 becomes 123456789.10 and
		// then 123456789.1, precision 10, accepted; 1234567890.5 keeps precision 11 and is
		// rejected.
		number = entidade.getValor_inscricao();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.valor_inscricao.nao.permitido"));
		}
		if (entidade.getFaculdade_conveniada() != null && entidade.getFaculdade_conveniada().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.tamanho.campo.faculdade_conveniada.nao.permitido"));
	}

	/**
	 * Runs the null and size checks on the images each operation involves: only the new row on
	 * insertion, only the old row on removal, and both on update. On update the new row is checked
	 * first, so its error is the one reported when both rows fail. Any other operation value
	 * passes with no checks.
	 */
	protected void validarCampos(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			// A removal also fails when the stored row breaks a size rule or lacks a key field.
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Both images must meet the same rules on update, so an old row stored with an
			// over-long value blocks its own update.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key through the repository's existePK. A removal needs a non-null key
	 * that exists; an update is rejected only when a non-null new key is absent from the table; an
	 * insertion is rejected only when a non-null new key is already there. A null key from getPK
	 * therefore fails a removal but lets an update or insertion through.
	 */
	protected void validarPrimaryKey(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curso_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.cursovest.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.cursovest.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_vest.cadastro.cursovest.ja.cadastrado"));
		}
	}

	/*Foreign Key*/
	protected void validarForeignKeyFkCurVesFacUnfis(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		// Requires a non-null unidade_fisica to exist as UNIDADE_ENS in LY_UNIDADE_ENSINO;
		// removals and any other operation skip this check entirely.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Null is not checked, and validarNull does not require this field either.
			if (entidadeNova.getUnidade_fisica() == null)
				return;
			// On update the query is skipped when the value is unchanged, so a row can be updated
			// while this field is left alone even if its current reference no longer resolves. A
			// change from null to a value still runs the query, because equals against null is
			// false.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica()))
					return;
			}
			// The query yields the constant 1 for matches, collapsed by DISTINCT, so it tests
			// existence and carries no column data.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_fisica ";
			// The value goes in the parameter map under the name used in the query, not into the
			// SQL string.
			Map<String,Object> params = new HashMap<>();
			params.put("unidade_fisica",entidadeNova.getUnidade_fisica());
			// The message key is assembled from the lower-cased operation name. For an operation
			// that prints as INSERCAO this gives the insercao...unidadeensino key that
			// getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.cursovest").toString()));
		}
	}

	/**
	 * Composite check: the concurso and area pair must exist together in one LY_AREA_CONCURSO row.
	 * If either part is null the check is skipped.
	 */
	protected void validarForeignKeyFkLyCursoAreaconcLyArea(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getConcurso() == null || entidadeNova.getArea() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The query is skipped only when both parts equal the old values; a change to
				// either part runs it for the new pair.
				if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())&&entidadeNova.getArea().equals(entidadeVelha.getArea()))
					return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE  LY_AREA_CONCURSO.CONCURSO = :concurso  AND  LY_AREA_CONCURSO.AREA = :area ";
			Map<String,Object> params = new HashMap<>();
			params.put("concurso",entidadeNova.getConcurso());
			params.put("area",entidadeNova.getArea());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areaconcurso.associado.a.cursovest").toString()));
		}
	}

	/**
	 * Composite check of curso, turno and curriculo against one LY_CURRICULO row. Any null part
	 * skips the whole check, so a row without curriculo is never checked here.
	 */
	protected void validarForeignKeyFkLyCursoCursovestLyCurri(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// All three parts must equal the old values for the query to be skipped.
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())&&entidadeNova.getTurno().equals(entidadeVelha.getTurno())&&entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
					return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURSO = :curso  AND  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURRICULO = :curriculo ";
			Map<String,Object> params = new HashMap<>();
			params.put("curso",entidadeNova.getCurso());
			params.put("turno",entidadeNova.getTurno());
			params.put("curriculo",entidadeNova.getCurriculo());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.cursovest").toString()));
		}
	}

	/**
	 * curso alone must exist in LY_CURSO. This runs even when curriculo is null and the composite
	 * check above was skipped.
	 */
	protected void validarForeignKeyFkLyCursoCursovestLyCurso(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
					return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String,Object> params = new HashMap<>();
			params.put("curso",entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.cursovest").toString()));
		}
	}

	/**
	 * turno alone must exist in LY_TURNO, under the same null and unchanged-value rules as the
	 * other checks.
	 */
	protected void validarForeignKeyFkLyCursoCursovestLyTurno(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTurno() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
					return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
			Map<String,Object> params = new HashMap<>();
			params.put("turno",entidadeNova.getTurno());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turno.associado.a.cursovest").toString()));
		}
	}

	/**
	 * concurso alone must exist in LY_CONCURSO; this runs even when area is null and the pair
	 * check was skipped.
	 */
	protected void validarForeignKeyFkLyCursoCursoConLyConcu(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getConcurso() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
					return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";
			Map<String,Object> params = new HashMap<>();
			params.put("concurso",entidadeNova.getConcurso());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.concurso.associado.a.cursovest").toString()));
		}
	}

	protected void validarForeignKeyFkLyCurVestLyConveniada(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade_conveniada() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getFaculdade_conveniada().equals(entidadeVelha.getFaculdade_conveniada()))
					return;
			}
			// LY_CONVENIADA identifies the referenced row by its FACULDADE column, so
			// faculdade_conveniada is compared with that column.
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :faculdade_conveniada ";
			Map<String,Object> params = new HashMap<>();
			params.put("faculdade_conveniada",entidadeNova.getFaculdade_conveniada());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curso_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.conveniada.associado.a.cursovest").toString()));
		}
	}

	
	/**
	 * Runs every foreign-key check in a fixed order and stops at the first exception. With several
	 * bad references, the unidade_fisica one is reported before the area-concurso, curriculo,
	 * curso, turno, concurso and conveniada ones. Each check does nothing for a removal.
	 */
	protected void validarForeignKey(Ly_curso_vest entidadeVelha, Ly_curso_vest entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkCurVesFacUnfis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCursoAreaconcLyArea(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCursoCursovestLyCurri(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCursoCursovestLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCursoCursovestLyTurno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCursoCursoConLyConcu(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurVestLyConveniada(entidadeVelha, entidadeNova, operacao);
	}

	

	/**
	 * Calls the optional pre-insert procedure with the error slot followed by every column. It
	 * reads every slot back and overwrites the entity with what the procedure returns, so the
	 * procedure can rewrite any value. It returns the text from slot 1.
	 */
	protected String executePrI(Ly_curso_vest entidade) {
		// existeEP decides whether the procedure exists; without it the method returns null and
		// leaves the entity untouched.
		if (!existeEP("a_APrI_LY_CURSO_VEST"))
			return null;
		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Adding a column means one more placeholder here and in the other 21-slot calls, plus a
		// matching setter, registration and read-back line in each.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 21 placeholders: position 1 is the error output, and positions 2 to 21 are
			// the columns in getDefinicaoColunas order. The order must match the procedure's
			// parameter list exactly.
			// The error slot is sent as null and is also registered as output below, so the
			// procedure receives no prior error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getCurso_vest());
			stmt.setString(4,entidade.getArea());
			stmt.setString(5,entidade.getCurso());
			stmt.setString(6,entidade.getTurno());
			stmt.setString(7,entidade.getCurriculo());
			stmt.setString(8,entidade.getDescricao());
			// Whole-number fields are sent as scale-0 BigDecimals built from longValue, shortValue
			// or byteValue, so vagas 40 goes out as 40. A null field is sent as SQL NULL.
			stmt.setBigDecimal(9,entidade.getVagas()!=null?new BigDecimal(entidade.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidade.getMin_grupo());
			stmt.setBigDecimal(11,entidade.getPerc_ajuste_vagas());
			stmt.setString(12,entidade.getTipo_proc_seletivo());
			stmt.setString(13,entidade.getTipooferta());
			stmt.setBigDecimal(14,entidade.getUltima_chamada()!=null?new BigDecimal(entidade.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidade.getVagas_remanesc()!=null?new BigDecimal(entidade.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidade.getUnidade_fisica());
			// byteValue keeps per_ingresso exact only within -128 to 127; the two-character limit
			// in validarTamanhoCampos keeps valid values inside that range.
			stmt.setBigDecimal(18,entidade.getPer_ingresso()!=null?new BigDecimal(entidade.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidade.getValor_inscricao());
			stmt.setString(21,entidade.getFaculdade_conveniada());
			// Registering every slot as output makes all 21 positions in/out. The types follow the
			// column kinds: VARCHAR for codes and text, NUMERIC for whole numbers, and DECIMAL for
			// min_grupo, perc_ajuste_vagas and valor_inscricao.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.NUMERIC);
			stmt.registerOutParameter(10,Types.DECIMAL);
			stmt.registerOutParameter(11,Types.DECIMAL);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.NUMERIC);
			stmt.registerOutParameter(15,Types.NUMERIC);
			stmt.registerOutParameter(16,Types.NUMERIC);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.NUMERIC);
			stmt.registerOutParameter(19,Types.NUMERIC);
			stmt.registerOutParameter(20,Types.DECIMAL);
			stmt.registerOutParameter(21,Types.VARCHAR);
			stmt.execute();
			// The entity is overwritten whether or not slot 1 holds an error text.
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setCurso_vest(stmt.getString(3));
			entidade.setArea(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			// Numeric columns are checked with getObject first, so one the procedure leaves NULL
			// comes back null.
			entidade.setVagas(stmt.getObject(9) == null ? null : stmt.getLong(9));
			// getBigDecimal already yields null for SQL NULL, so the decimal columns need no
			// getObject guard.
			entidade.setMin_grupo(stmt.getBigDecimal(10));
			entidade.setPerc_ajuste_vagas(stmt.getBigDecimal(11));
			entidade.setTipo_proc_seletivo(stmt.getString(12));
			entidade.setTipooferta(stmt.getString(13));
			entidade.setUltima_chamada(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSerie(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setVagas_remanesc(stmt.getObject(16) == null ? null : stmt.getShort(16));
			entidade.setUnidade_fisica(stmt.getString(17));
			entidade.setPer_ingresso(stmt.getObject(18) == null ? null : stmt.getByte(18));
			entidade.setAno_ingresso(stmt.getObject(19) == null ? null : stmt.getShort(19));
			entidade.setValor_inscricao(stmt.getBigDecimal(20));
			entidade.setFaculdade_conveniada(stmt.getString(21));
			return erro;

		} catch(SQLException e) {
			// Any SQLException, whatever its error code, leaves as a TechneApplicationException
			// built from the driver's message.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

	/**
	 * Calls the optional post-insert procedure with the same 21 slots as executePrI. Only slot 1
	 * is registered as output, so the entity is left unchanged and only the error text comes back;
	 * the method returns null when existeEP reports no such procedure.
	 */
	protected String executePoI(Ly_curso_vest entidade) {
		if (!existeEP("a_APoI_LY_CURSO_VEST"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getCurso_vest());
			stmt.setString(4,entidade.getArea());
			stmt.setString(5,entidade.getCurso());
			stmt.setString(6,entidade.getTurno());
			stmt.setString(7,entidade.getCurriculo());
			stmt.setString(8,entidade.getDescricao());
			stmt.setBigDecimal(9,entidade.getVagas()!=null?new BigDecimal(entidade.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidade.getMin_grupo());
			stmt.setBigDecimal(11,entidade.getPerc_ajuste_vagas());
			stmt.setString(12,entidade.getTipo_proc_seletivo());
			stmt.setString(13,entidade.getTipooferta());
			stmt.setBigDecimal(14,entidade.getUltima_chamada()!=null?new BigDecimal(entidade.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidade.getVagas_remanesc()!=null?new BigDecimal(entidade.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidade.getUnidade_fisica());
			stmt.setBigDecimal(18,entidade.getPer_ingresso()!=null?new BigDecimal(entidade.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidade.getValor_inscricao());
			stmt.setString(21,entidade.getFaculdade_conveniada());
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Input values are never read back here, so changes the procedure makes to slots 2 to
			// 21 do not reach the entity.
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch(SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

	/**
	 * Pre-update hook: slots 2 to 21 carry the old row and slots 22 to 41 the new row, both in
	 * getDefinicaoColunas order. The method takes the new entity first, but the old row is bound
	 * first. Slot 1 and the new-row slots are outputs, and the new entity is rewritten from them.
	 */
	protected String executePrU(Ly_curso_vest entidadeNova, Ly_curso_vest entidadeVelha) {
		if (!existeEP("a_APrU_LY_CURSO_VEST"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 41 placeholders = 1 error slot + 20 old-row columns + 20 new-row columns. Adding a
		// column means two more placeholders and a shift of every new-row index.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// Old-row values are input only; nothing in slots 2 to 21 is read back.
			stmt.setString(2,entidadeVelha.getConcurso());
			stmt.setString(3,entidadeVelha.getCurso_vest());
			stmt.setString(4,entidadeVelha.getArea());
			stmt.setString(5,entidadeVelha.getCurso());
			stmt.setString(6,entidadeVelha.getTurno());
			stmt.setString(7,entidadeVelha.getCurriculo());
			stmt.setString(8,entidadeVelha.getDescricao());
			stmt.setBigDecimal(9,entidadeVelha.getVagas()!=null?new BigDecimal(entidadeVelha.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidadeVelha.getMin_grupo());
			stmt.setBigDecimal(11,entidadeVelha.getPerc_ajuste_vagas());
			stmt.setString(12,entidadeVelha.getTipo_proc_seletivo());
			stmt.setString(13,entidadeVelha.getTipooferta());
			stmt.setBigDecimal(14,entidadeVelha.getUltima_chamada()!=null?new BigDecimal(entidadeVelha.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidadeVelha.getSerie()!=null?new BigDecimal(entidadeVelha.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidadeVelha.getVagas_remanesc()!=null?new BigDecimal(entidadeVelha.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidadeVelha.getUnidade_fisica());
			stmt.setBigDecimal(18,entidadeVelha.getPer_ingresso()!=null?new BigDecimal(entidadeVelha.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidadeVelha.getAno_ingresso()!=null?new BigDecimal(entidadeVelha.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidadeVelha.getValor_inscricao());
			stmt.setString(21,entidadeVelha.getFaculdade_conveniada());
			// Each new-row slot is offset by 20 from the matching old-row slot: concurso goes to 2
			// for the old row and to 22 for the new row.
			stmt.setString(22,entidadeNova.getConcurso());
			stmt.setString(23,entidadeNova.getCurso_vest());
			stmt.setString(24,entidadeNova.getArea());
			stmt.setString(25,entidadeNova.getCurso());
			stmt.setString(26,entidadeNova.getTurno());
			stmt.setString(27,entidadeNova.getCurriculo());
			stmt.setString(28,entidadeNova.getDescricao());
			stmt.setBigDecimal(29,entidadeNova.getVagas()!=null?new BigDecimal(entidadeNova.getVagas().longValue()):null);
			stmt.setBigDecimal(30,entidadeNova.getMin_grupo());
			stmt.setBigDecimal(31,entidadeNova.getPerc_ajuste_vagas());
			stmt.setString(32,entidadeNova.getTipo_proc_seletivo());
			stmt.setString(33,entidadeNova.getTipooferta());
			stmt.setBigDecimal(34,entidadeNova.getUltima_chamada()!=null?new BigDecimal(entidadeNova.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(35,entidadeNova.getSerie()!=null?new BigDecimal(entidadeNova.getSerie().shortValue()):null);
			stmt.setBigDecimal(36,entidadeNova.getVagas_remanesc()!=null?new BigDecimal(entidadeNova.getVagas_remanesc().shortValue()):null);
			stmt.setString(37,entidadeNova.getUnidade_fisica());
			stmt.setBigDecimal(38,entidadeNova.getPer_ingresso()!=null?new BigDecimal(entidadeNova.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(39,entidadeNova.getAno_ingresso()!=null?new BigDecimal(entidadeNova.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(40,entidadeNova.getValor_inscricao());
			stmt.setString(41,entidadeNova.getFaculdade_conveniada());
			// Slots 2 to 21 are not registered, so they stay input-only.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(22,Types.VARCHAR);
			stmt.registerOutParameter(23,Types.VARCHAR);
			stmt.registerOutParameter(24,Types.VARCHAR);
			stmt.registerOutParameter(25,Types.VARCHAR);
			stmt.registerOutParameter(26,Types.VARCHAR);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.VARCHAR);
			stmt.registerOutParameter(29,Types.NUMERIC);
			stmt.registerOutParameter(30,Types.DECIMAL);
			stmt.registerOutParameter(31,Types.DECIMAL);
			stmt.registerOutParameter(32,Types.VARCHAR);
			stmt.registerOutParameter(33,Types.VARCHAR);
			stmt.registerOutParameter(34,Types.NUMERIC);
			stmt.registerOutParameter(35,Types.NUMERIC);
			stmt.registerOutParameter(36,Types.NUMERIC);
			stmt.registerOutParameter(37,Types.VARCHAR);
			stmt.registerOutParameter(38,Types.NUMERIC);
			stmt.registerOutParameter(39,Types.NUMERIC);
			stmt.registerOutParameter(40,Types.DECIMAL);
			stmt.registerOutParameter(41,Types.VARCHAR);
			stmt.execute();
			// The error text is taken before the new entity is rewritten, and the rewrite happens
			// whether or not that text is null.
			erro = stmt.getString(1);
			// Only the new row is overwritten. Numeric NULLs stay null here as in executePrI.
			entidadeNova.setConcurso(stmt.getString(22));
			entidadeNova.setCurso_vest(stmt.getString(23));
			entidadeNova.setArea(stmt.getString(24));
			entidadeNova.setCurso(stmt.getString(25));
			entidadeNova.setTurno(stmt.getString(26));
			entidadeNova.setCurriculo(stmt.getString(27));
			entidadeNova.setDescricao(stmt.getString(28));
			entidadeNova.setVagas(stmt.getObject(29) == null ? null : stmt.getLong(29));
			entidadeNova.setMin_grupo(stmt.getBigDecimal(30));
			entidadeNova.setPerc_ajuste_vagas(stmt.getBigDecimal(31));
			entidadeNova.setTipo_proc_seletivo(stmt.getString(32));
			entidadeNova.setTipooferta(stmt.getString(33));
			entidadeNova.setUltima_chamada(stmt.getObject(34) == null ? null : stmt.getShort(34));
			entidadeNova.setSerie(stmt.getObject(35) == null ? null : stmt.getShort(35));
			entidadeNova.setVagas_remanesc(stmt.getObject(36) == null ? null : stmt.getShort(36));
			entidadeNova.setUnidade_fisica(stmt.getString(37));
			entidadeNova.setPer_ingresso(stmt.getObject(38) == null ? null : stmt.getByte(38));
			entidadeNova.setAno_ingresso(stmt.getObject(39) == null ? null : stmt.getShort(39));
			entidadeNova.setValor_inscricao(stmt.getBigDecimal(40));
			entidadeNova.setFaculdade_conveniada(stmt.getString(41));
			return erro;

		} catch(SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

	/**
	 * Post-update hook with the same 41-slot layout as executePrU, old row first. Only slot 1 is
	 * registered as output, so neither entity is modified and the error text is the only result.
	 */
	protected String executePoU(Ly_curso_vest entidadeNova, Ly_curso_vest entidadeVelha) {
		if (!existeEP("a_APoU_LY_CURSO_VEST"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getConcurso());
			stmt.setString(3,entidadeVelha.getCurso_vest());
			stmt.setString(4,entidadeVelha.getArea());
			stmt.setString(5,entidadeVelha.getCurso());
			stmt.setString(6,entidadeVelha.getTurno());
			stmt.setString(7,entidadeVelha.getCurriculo());
			stmt.setString(8,entidadeVelha.getDescricao());
			stmt.setBigDecimal(9,entidadeVelha.getVagas()!=null?new BigDecimal(entidadeVelha.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidadeVelha.getMin_grupo());
			stmt.setBigDecimal(11,entidadeVelha.getPerc_ajuste_vagas());
			stmt.setString(12,entidadeVelha.getTipo_proc_seletivo());
			stmt.setString(13,entidadeVelha.getTipooferta());
			stmt.setBigDecimal(14,entidadeVelha.getUltima_chamada()!=null?new BigDecimal(entidadeVelha.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidadeVelha.getSerie()!=null?new BigDecimal(entidadeVelha.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidadeVelha.getVagas_remanesc()!=null?new BigDecimal(entidadeVelha.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidadeVelha.getUnidade_fisica());
			stmt.setBigDecimal(18,entidadeVelha.getPer_ingresso()!=null?new BigDecimal(entidadeVelha.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidadeVelha.getAno_ingresso()!=null?new BigDecimal(entidadeVelha.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidadeVelha.getValor_inscricao());
			stmt.setString(21,entidadeVelha.getFaculdade_conveniada());
			stmt.setString(22,entidadeNova.getConcurso());
			stmt.setString(23,entidadeNova.getCurso_vest());
			stmt.setString(24,entidadeNova.getArea());
			stmt.setString(25,entidadeNova.getCurso());
			stmt.setString(26,entidadeNova.getTurno());
			stmt.setString(27,entidadeNova.getCurriculo());
			stmt.setString(28,entidadeNova.getDescricao());
			stmt.setBigDecimal(29,entidadeNova.getVagas()!=null?new BigDecimal(entidadeNova.getVagas().longValue()):null);
			stmt.setBigDecimal(30,entidadeNova.getMin_grupo());
			stmt.setBigDecimal(31,entidadeNova.getPerc_ajuste_vagas());
			stmt.setString(32,entidadeNova.getTipo_proc_seletivo());
			stmt.setString(33,entidadeNova.getTipooferta());
			stmt.setBigDecimal(34,entidadeNova.getUltima_chamada()!=null?new BigDecimal(entidadeNova.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(35,entidadeNova.getSerie()!=null?new BigDecimal(entidadeNova.getSerie().shortValue()):null);
			stmt.setBigDecimal(36,entidadeNova.getVagas_remanesc()!=null?new BigDecimal(entidadeNova.getVagas_remanesc().shortValue()):null);
			stmt.setString(37,entidadeNova.getUnidade_fisica());
			stmt.setBigDecimal(38,entidadeNova.getPer_ingresso()!=null?new BigDecimal(entidadeNova.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(39,entidadeNova.getAno_ingresso()!=null?new BigDecimal(entidadeNova.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(40,entidadeNova.getValor_inscricao());
			stmt.setString(41,entidadeNova.getFaculdade_conveniada());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch(SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

	/**
	 * Pre-delete hook with the 21-slot layout of executePrI. Every slot is registered as in/out
	 * and the entity is overwritten with the returned values, so afterwards it holds whatever the
	 * procedure put back.
	 */
	protected String executePrD(Ly_curso_vest entidade) {
		if (!existeEP("a_APrD_LY_CURSO_VEST"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getCurso_vest());
			stmt.setString(4,entidade.getArea());
			stmt.setString(5,entidade.getCurso());
			stmt.setString(6,entidade.getTurno());
			stmt.setString(7,entidade.getCurriculo());
			stmt.setString(8,entidade.getDescricao());
			stmt.setBigDecimal(9,entidade.getVagas()!=null?new BigDecimal(entidade.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidade.getMin_grupo());
			stmt.setBigDecimal(11,entidade.getPerc_ajuste_vagas());
			stmt.setString(12,entidade.getTipo_proc_seletivo());
			stmt.setString(13,entidade.getTipooferta());
			stmt.setBigDecimal(14,entidade.getUltima_chamada()!=null?new BigDecimal(entidade.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidade.getVagas_remanesc()!=null?new BigDecimal(entidade.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidade.getUnidade_fisica());
			stmt.setBigDecimal(18,entidade.getPer_ingresso()!=null?new BigDecimal(entidade.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidade.getValor_inscricao());
			stmt.setString(21,entidade.getFaculdade_conveniada());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.NUMERIC);
			stmt.registerOutParameter(10,Types.DECIMAL);
			stmt.registerOutParameter(11,Types.DECIMAL);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.NUMERIC);
			stmt.registerOutParameter(15,Types.NUMERIC);
			stmt.registerOutParameter(16,Types.NUMERIC);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.NUMERIC);
			stmt.registerOutParameter(19,Types.NUMERIC);
			stmt.registerOutParameter(20,Types.DECIMAL);
			stmt.registerOutParameter(21,Types.VARCHAR);
			stmt.execute();
			// As in the pre-insert hook, the error text is read before the entity is overwritten.
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setCurso_vest(stmt.getString(3));
			entidade.setArea(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			entidade.setVagas(stmt.getObject(9) == null ? null : stmt.getLong(9));
			entidade.setMin_grupo(stmt.getBigDecimal(10));
			entidade.setPerc_ajuste_vagas(stmt.getBigDecimal(11));
			entidade.setTipo_proc_seletivo(stmt.getString(12));
			entidade.setTipooferta(stmt.getString(13));
			entidade.setUltima_chamada(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSerie(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setVagas_remanesc(stmt.getObject(16) == null ? null : stmt.getShort(16));
			entidade.setUnidade_fisica(stmt.getString(17));
			entidade.setPer_ingresso(stmt.getObject(18) == null ? null : stmt.getByte(18));
			entidade.setAno_ingresso(stmt.getObject(19) == null ? null : stmt.getShort(19));
			entidade.setValor_inscricao(stmt.getBigDecimal(20));
			entidade.setFaculdade_conveniada(stmt.getString(21));
			return erro;

		} catch(SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

	/**
	 * Post-delete hook with the same 21 slots as executePrD. Only the error slot comes back and
	 * the entity stays unchanged; the method returns null when the procedure is absent.
	 */
	protected String executePoD(Ly_curso_vest entidade) {
		if (!existeEP("a_APoD_LY_CURSO_VEST"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURSO_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getCurso_vest());
			stmt.setString(4,entidade.getArea());
			stmt.setString(5,entidade.getCurso());
			stmt.setString(6,entidade.getTurno());
			stmt.setString(7,entidade.getCurriculo());
			stmt.setString(8,entidade.getDescricao());
			stmt.setBigDecimal(9,entidade.getVagas()!=null?new BigDecimal(entidade.getVagas().longValue()):null);
			stmt.setBigDecimal(10,entidade.getMin_grupo());
			stmt.setBigDecimal(11,entidade.getPerc_ajuste_vagas());
			stmt.setString(12,entidade.getTipo_proc_seletivo());
			stmt.setString(13,entidade.getTipooferta());
			stmt.setBigDecimal(14,entidade.getUltima_chamada()!=null?new BigDecimal(entidade.getUltima_chamada().shortValue()):null);
			stmt.setBigDecimal(15,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie().shortValue()):null);
			stmt.setBigDecimal(16,entidade.getVagas_remanesc()!=null?new BigDecimal(entidade.getVagas_remanesc().shortValue()):null);
			stmt.setString(17,entidade.getUnidade_fisica());
			stmt.setBigDecimal(18,entidade.getPer_ingresso()!=null?new BigDecimal(entidade.getPer_ingresso().byteValue()):null);
			stmt.setBigDecimal(19,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso().shortValue()):null);
			stmt.setBigDecimal(20,entidade.getValor_inscricao());
			stmt.setString(21,entidade.getFaculdade_conveniada());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch(SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());

		}
	}

}
