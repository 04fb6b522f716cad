/*
 * Holds the data rules for rows of the LY_HOR_OPER table, held as Ly_hor_oper entities, as an
 * abstract ServicoDAO base. It lists the table's column metadata and turns message keys into text:
 * stored text from MensagemLyceum when there is any, otherwise a built-in Portuguese default. The
 * validation hooks check required fields and field sizes, check that the primary key is present or
 * absent as each operation needs, check foreign keys against five parent tables, and block removal
 * while LY_HOR_AULA or LY_LISTA_FREQ rows still point at the row. The execute hooks each call an
 * optional stored procedure, found through existeEP, and return the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_hor_oper;

/**
 * Abstract because it only supplies the table-specific overrides and helpers; the ServicoDAO
 * parent decides when validarCampos, validarPrimaryKey, validarForeignKey, validarReferencias and
 * the execute methods run.
 */
public abstract class ServicoHorOperDAOBase extends ServicoDAO<Ly_hor_oper> {


	/**
	 * The same table name is part of every stored procedure name called below, so a rename touches
	 * both.
	 */
	public String getTabela() {
		return "LY_HOR_OPER";
	}

	/**
	 * Builds a new list on every call, with one DataMap for each of the twelve columns in table
	 * order. Each map holds nomeColuna, tipoColuna and tamanhoColuna. Callers can change the
	 * returned list without affecting later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap turno = new DataMap();
		turno.put("nomeColuna","TURNO");
		turno.put("tipoColuna","T_CODIGO");
		turno.put("tamanhoColuna",20);
		listaColunas.add(turno);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna","FACULDADE");
		faculdade.put("tipoColuna","T_CODIGO");
		faculdade.put("tamanhoColuna",20);
		listaColunas.add(faculdade);

		// DIA_SEMANA is the only column typed as plain numeric; its size of 1 matches the
		// one-character limit in validarTamanhoCampos.
		DataMap dia_semana = new DataMap();
		dia_semana.put("nomeColuna","DIA_SEMANA");
		dia_semana.put("tipoColuna","numeric");
		dia_semana.put("tamanhoColuna",1);
		listaColunas.add(dia_semana);

		DataMap aula = new DataMap();
		aula.put("nomeColuna","AULA");
		aula.put("tipoColuna","T_NUMERO_PEQUENO");
		aula.put("tamanhoColuna",3);
		listaColunas.add(aula);

		// The two hour columns have a size of 23 but get no length check; validarNull only
		// requires that they are filled.
		DataMap horaini_aula = new DataMap();
		horaini_aula.put("nomeColuna","HORAINI_AULA");
		horaini_aula.put("tipoColuna","T_HORA");
		horaini_aula.put("tamanhoColuna",23);
		listaColunas.add(horaini_aula);

		DataMap horafim_aula = new DataMap();
		horafim_aula.put("nomeColuna","HORAFIM_AULA");
		horafim_aula.put("tipoColuna","T_HORA");
		horafim_aula.put("tamanhoColuna",23);
		listaColunas.add(horafim_aula);

		DataMap curso = new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","T_CODIGO");
		curso.put("tamanhoColuna",20);
		listaColunas.add(curso);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna","CURRICULO");
		curriculo.put("tipoColuna","T_CODIGO");
		curriculo.put("tamanhoColuna",20);
		listaColunas.add(curriculo);

		DataMap serie = new DataMap();
		serie.put("nomeColuna","SERIE");
		serie.put("tipoColuna","T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna",3);
		listaColunas.add(serie);

		DataMap ordem = new DataMap();
		ordem.put("nomeColuna","ORDEM");
		ordem.put("tipoColuna","T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna",3);
		listaColunas.add(ordem);

		// STAMP_ATUALIZACAO is described here but has no null or size check, and the stored
		// procedures may replace its value.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna","STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna","datetime");
		stamp_atualizacao.put("tamanhoColuna",23);
		listaColunas.add(stamp_atualizacao);

		// The size of 10 matches the precision limit that validarTamanhoCampos applies after
		// rounding to two decimals.
		DataMap duracao_aula = new DataMap();
		duracao_aula.put("nomeColuna","DURACAO_AULA");
		duracao_aula.put("tipoColuna","T_DECIMAL_MEDIO");
		duracao_aula.put("tamanhoColuna",10);
		listaColunas.add(duracao_aula);

		return listaColunas;
	}

	/**
	 * Resolves a message key by comparing it with each known key in turn. A match returns the
	 * MensagemLyceum text, or the built-in Portuguese text when the lookup gives back the key
	 * unchanged. A null chave raises NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		// Every branch follows the same pattern, so adding a key means adding one more branch with
		// its own default text.
		if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.turno.nao.informado")) {
			// A lookup result equal to the key is treated as no stored text. MensagemLyceum.get is
			// called a second time to produce the returned value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turno não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo faculdade não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.dia_semana.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dia_semana não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_semana não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aula não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.horaini_aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo horaini_aula não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.campo.horafim_aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo horafim_aula não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curriculo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.tamanho.campo.duracao_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo duracao_aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.precisao.campo.duracao_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo duracao_aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.horoper.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HorOper não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.horoper.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HorOper já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curriculo associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curriculo associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.horoper")) {
			// Reached from validarForeignKeyFkLyHorOperLyCurso when an inserted row names a curso
			// with no LY_CURSO row.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curso associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curso associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Serie associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Serie associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.horoper")) {
			// UnidadeFisica keys come from the faculdade check, which looks in LY_UNIDADE_FISICA.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeFisica associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeFisica associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Turno associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Turno associado a HorOper.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.remocao.nao.permitida.existe.horoper.associado.a.horaula")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe HorOper associado a HorAula.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.existe.horoper.associado.a.horaula")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe HorOper associado a HorAula.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.remocao.nao.permitida.existe.horoper.associado.a.listafreq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe HorOper associado a ListaFreq.";
			}
		} else if (chave.equals("lyceum.ly_hor_oper.cadastro.alteracao.nao.permitida.existe.horoper.associado.a.listafreq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe HorOper associado a ListaFreq.";
			}
		}

		// An unknown key comes back unchanged, so the exception message then shows the key itself
		// rather than readable text.
		return chave;
	}

	/**
	 * Verifica se os campos obrigatórios não possuem o valor nulo. 
	 * @param entidade
	 * @param validaIdentity
	 */
	protected void validarNull(final Ly_hor_oper entidade,
			final boolean validaIdentity) {

		/*
		 * Verifica se TURNO foi preenchido
		 */
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			// The checks run in a fixed order, so when several fields are empty only the first
			// one, turno here, is reported. Curso, curriculo, serie, ordem, stamp_atualizacao and
			// duracao_aula may stay empty.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.turno.nao.informado"));
		}

		/*
		 * Verifica se FACULDADE foi preenchido
		 */
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.faculdade.nao.informado"));
		}

		/*
		 * Verifica se DIA_SEMANA foi preenchido
		 */
		if (Validacoes.ehNullOuVazio(entidade.getDia_semana())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.dia_semana.nao.informado"));
		}

		/*
		 * Verifica se AULA foi preenchido
		 */
		if (Validacoes.ehNullOuVazio(entidade.getAula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.aula.nao.informado"));
		}

		/*
		 * Atributo <code>horaini_aula</code> NAO eh chave primaria
		 */
		if (Validacoes.ehNullOuVazio(entidade.getHoraini_aula())) {
			// The hour fields are required even though they are not part of the key, so a row
			// without both start and end times is rejected.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.horaini_aula.nao.informado"));
		}

		/*
		 * Atributo <code>horafim_aula</code> NAO eh chave primaria
		 */
		if (Validacoes.ehNullOuVazio(entidade.getHorafim_aula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.campo.horafim_aula.nao.informado"));
		}

	}

	/**
	 * Verifica o tamanho dos campos
	 * @param entidade	Ly_hor_oper a ser validada
	 */
	protected void validarTamanhoCampos(final Ly_hor_oper entidade) {

		/*
		 * Verifica o tamanho do campo TURNO
		 */
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			// Strings pass when they are up to 20 characters long, the tamanhoColuna given for
			// TURNO. Null passes here and is caught by validarNull instead.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.turno.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo FACULDADE
		 */
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo DIA_SEMANA
		 */
		if (entidade.getDia_semana() != null &&  entidade.getDia_semana().toString().length() > 1) {
			// The limit is on the decimal text of the value, so the sign counts: 7 gives "7" and
			// passes, while 10 gives "10" and -1 gives "-1", each two characters, and both are
			// rejected.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo AULA
		 */
		if (entidade.getAula() != null && entidade.getAula().toString().length() > 3) {
			// Three characters allow 0 to 999 and -99 to -1; 1000 and -100 are rejected.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.aula.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo CURSO
		 */
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo CURRICULO
		 */
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			// Curso and curriculo are optional, so only a set value longer than 20 characters
			// fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo SERIE
		 */
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			// Serie and ordem use the same three-character text rule as aula, so the minus sign of
			// a negative value also counts.
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.serie.nao.permitido"));
		}

		/*
		 * Verifica o tamanho do campo ORDEM
		 */
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.ordem.nao.permitido"));
		}

		/*
		 * Verifica a precisão do campo DURACAO_AULA
		 */
		BigDecimal number = entidade.getDuracao_aula();
		// duracao_aula is optional; the precision check is skipped when Validacoes.ehNullOuVazio
		// reports the value.
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded to two decimals half up and trailing zeros are dropped before
			// counting digits. For example, 12.345 becomes 12.35, with precision 4.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// With 1234567890.1 the rounded value is 1234567890.10, stripped to 1234567890.1; its
			// precision of 11 is above 10, so it fails. 123456789.5 keeps a precision of 10 and
			// passes.
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.tamanho.campo.duracao_aula.nao.permitido"));
			}
		}	

	}

	/**
	 * Picks which entity to check by operation: the new one on insertion, the old one on removal,
	 * and both on alteration. Any other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(final Ly_hor_oper entidadeVelha,
			final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {

		/*
		 * Verifica atributos null e tamanho dos campos
		 */

		if (operacao == OperacaoDAO.INSERCAO) {

			/*
			 * Valida a entidade nova
			 */

			validarNull(entidadeNova, false);
			// Null checks come before size checks, so a missing field is reported before any
			// length problem.
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {

			/*
			 * Valida a entidade velha
			 */

			validarNull(entidadeVelha, true);
			// On removal only entidadeVelha is read; entidadeNova is not used in this branch.
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {

			/*
			 * Valida a entidade nova
			 */

			validarNull(entidadeNova, true);
			// On alteration the new entity is checked first, so its errors are reported before any
			// error in the stored old entity.
			validarTamanhoCampos(entidadeNova);

			/*
			 * Valida a entidade velha
			 */

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}

	}

	/**
	 * Checks the key against the repository through getRepositorio().existePK for Ly_hor_oper.
	 * Removal needs the old key to exist, alteration needs a set new key to exist, and insertion
	 * needs a set new key to be absent.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_hor_oper entidadeVelha,
			final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {

		/*
		 * Verifica primary key
		 */

		if (operacao == OperacaoDAO.REMOCAO) {

			// A null old key fails the same way as a key that is not found, so a removal always
			// needs a key that exists.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_hor_oper.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.horoper.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {

			// A null new key skips the check on alteration. A set key must already be in the
			// table, otherwise nao.cadastrado is thrown.
			if ((entidadeNova.getPK() != null && !getRepositorio()
					.existePK(entidadeNova.getPK(), Ly_hor_oper.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.horoper.nao.cadastrado"));
			}


		} else if (operacao == OperacaoDAO.INSERCAO) {

			// On insertion a null key is let through here; only a key already present raises
			// ja.cadastrado.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_hor_oper.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro.horoper.ja.cadastrado"));
			}

		}
	}

	/**
	 * Checks that the new row's turno, curriculo and curso together match a LY_CURRICULO row, on
	 * insertion and alteration only.
	 */
	protected void validarForeignKeyFkLyHorOperLyCurr(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// If any part of the composite reference is null, nothing is checked, so a partly
			// filled reference is accepted.
			if (entidadeNova.getTurno() == null ||  entidadeNova.getCurriculo() == null ||  entidadeNova.getCurso() == null) {
				return;
			}
			
			// On alteration, when all three parts equal the old values, the query is skipped. A
			// null old value makes equals false, so the check then runs.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getTurno().equals(entidadeVelha.getTurno())
					&& entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			// SELECT DISTINCT 1 only tests whether a matching row exists. The :turno, :curriculo
			// and :curso placeholders are filled from the params map by existeRegistroSql.
			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			query.append(" LY_CURRICULO.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.CURRICULO = :curriculo ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.CURSO = :curso ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("curso", entidadeNova.getCurso());

			// No matching row leads to an error whose key uses the operation name. For an
			// insertion this becomes
			// ...insercao.nao.permitida.nao.existe.curriculo.associado.a.horoper.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curriculo.associado.a.horoper"));
			}
		}

	}

	/**
	 * Checks the single-column reference from curso to LY_CURSO.CURSO. It runs even when the
	 * curriculo check above has already looked at curso.
	 */
	protected void validarForeignKeyFkLyHorOperLyCurso(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A null curso means the row points at no course, so the check is skipped.
			if (entidadeNova.getCurso() == null) {
				return;
			}
			

			// An unchanged curso on alteration needs no query.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_CURSO WHERE ");
			query.append(" LY_CURSO.CURSO = :curso ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curso.associado.a.horoper"));
			}
		}

	}

	/**
	 * Checks that serie, curso, turno and curriculo together match a LY_SERIE row. All four must
	 * be set for the query to run.
	 */
	protected void validarForeignKeyFkLyHorOperLySerie(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getSerie() == null ||  entidadeNova.getCurso() == null ||  entidadeNova.getTurno() == null ||  entidadeNova.getCurriculo() == null) {
				return;
			}
			
			// The query is skipped on alteration only when all four values are unchanged; a change
			// to any one of them runs it.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getSerie().equals(entidadeVelha.getSerie())
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())
					&& entidadeNova.getTurno().equals(entidadeVelha.getTurno())
					&& entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) {
				return;
			}

			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");
			query.append(" LY_SERIE.SERIE = :serie ");
			query.append(" AND ");
			query.append(" LY_SERIE.CURSO = :curso ");
			query.append(" AND ");
			query.append(" LY_SERIE.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_SERIE.CURRICULO = :curriculo ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("serie", entidadeNova.getSerie());
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());

			// The key built here uses "serie", which matches the insercao and alteracao serie
			// branches of getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.serie.associado.a.horoper"));
			}
		}

	}

	/**
	 * The faculdade value is looked up in LY_UNIDADE_FISICA.UNIDADE_FIS; a column name of
	 * faculdade on one side and unidade_fis on the other is expected.
	 */
	protected void validarForeignKeyFkLyHorOFacHoropLyFacul(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getFaculdade() == null) {
				return;
			}
			

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
				return;
			}

			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ");
			// Only the UNIDADE_FIS column is compared, so any physical unit row with that code
			// satisfies the check.
			query.append(" LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("faculdade", entidadeNova.getFaculdade());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadefisica.associado.a.horoper"));
			}
		}

	}

	/**
	 * Checks turno against LY_TURNO.TURNO on its own, in addition to the composite curriculo and
	 * serie checks that include turno.
	 */
	protected void validarForeignKeyFkLyHorOTurnoHorLyTurno(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getTurno() == null) {
				return;
			}
			

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
				return;
			}

			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_TURNO WHERE ");
			query.append(" LY_TURNO.TURNO = :turno ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("turno", entidadeNova.getTurno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.turno.associado.a.horoper"));
			}
		}

	}
	/**
	 * Runs the five reference checks in a fixed order. The first one that fails throws, and the
	 * later ones do not run, so only one missing parent is reported at a time.
	 */
	@Override
	protected void validarForeignKey(final Ly_hor_oper entidadeVelha,
			final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		validarForeignKeyFkLyHorOperLyCurr(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLyHorOperLyCurso(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLyHorOperLySerie(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLyHorOFacHoropLyFacul(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLyHorOTurnoHorLyTurno(entidadeVelha,entidadeNova, operacao);

	}

	/**
	 * Blocks removal while any LY_HOR_AULA row has the removed row's aula, dia_semana, turno and
	 * faculdade. Insertion and alteration pass without a query.
	 */
	protected void validarReferenceFkLyHorAHoroperHLyHorO(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		// The doubled brace only opens an extra block and does not change the flow.
		if (operacao == OperacaoDAO.REMOCAO) {{
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_HOR_AULA WHERE ");
			query.append(" LY_HOR_AULA.AULA = :aula ");
			query.append(" AND ");
			query.append(" LY_HOR_AULA.DIA_SEMANA = :dia_semana ");
			query.append(" AND ");
			query.append(" LY_HOR_AULA.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_HOR_AULA.FACULDADE = :faculdade ");


			// The values come from entidadeVelha, because on removal that is the row being
			// deleted.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aula", entidadeVelha.getAula());
			params.put("dia_semana", entidadeVelha.getDia_semana());
			params.put("turno", entidadeVelha.getTurno());
			params.put("faculdade", entidadeVelha.getFaculdade());
			// Here existence of a row is the failure case, the reverse of the foreign key checks.
			// For a removal the key ends in
			// ...remocao.nao.permitida.existe.horoper.associado.a.horaula.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.horoper.associado.a.horaula"));
			}

		}
		}
	}

	/**
	 * Same rule as the LY_HOR_AULA check, applied to LY_LISTA_FREQ with the same four columns from
	 * the old row.
	 */
	protected void validarReferenceFkLyListaHoroperLLyHorO(final Ly_hor_oper entidadeVelha, final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.REMOCAO) {{
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_LISTA_FREQ WHERE ");
			query.append(" LY_LISTA_FREQ.AULA = :aula ");
			query.append(" AND ");
			query.append(" LY_LISTA_FREQ.DIA_SEMANA = :dia_semana ");
			query.append(" AND ");
			query.append(" LY_LISTA_FREQ.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_LISTA_FREQ.FACULDADE = :faculdade ");


			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aula", entidadeVelha.getAula());
			params.put("dia_semana", entidadeVelha.getDia_semana());
			params.put("turno", entidadeVelha.getTurno());
			params.put("faculdade", entidadeVelha.getFaculdade());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_oper.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.horoper.associado.a.listafreq"));
			}

		}
		}
	}
	/**
	 * The LY_HOR_AULA check runs before the LY_LISTA_FREQ check, so when both tables hold rows the
	 * HorAula message is the one reported.
	 */
	@Override
	protected void validarReferencias(final Ly_hor_oper entidadeVelha,
			final Ly_hor_oper entidadeNova, final OperacaoDAO operacao) {
		validarReferenceFkLyHorAHoroperHLyHorO(entidadeVelha,entidadeNova, operacao);
		validarReferenceFkLyListaHoroperLLyHorO(entidadeVelha,entidadeNova, operacao);

	}

	/**
	 * Calls a_APrI_LY_HOR_OPER with the entity to insert and copies every value the procedure
	 * returns back into that entity. It returns the procedure's error text, or null when existeEP
	 * reports that the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_hor_oper entidade) {
		if (!existeEP("a_APrI_LY_HOR_OPER")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen parameters: slot 1 carries the error text, and slots 2 to 13 carry the columns
		// in the same order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is sent as null; the value read back after execute is the error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno());
			stmt.setString(3, entidade.getFaculdade());
			// Byte and Short values are sent as BigDecimal through byteValue and shortValue; a
			// null field is sent as SQL NULL.
			stmt.setBigDecimal(4, entidade.getDia_semana() != null
					? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidade.getAula() != null
					? new BigDecimal(entidade.getAula().shortValue()) : null);
			// Dates are rewrapped as java.sql.Timestamp with the same millisecond value, so no
			// time of day is lost.
			stmt.setTimestamp(6, entidade.getHoraini_aula() != null
					? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidade.getHorafim_aula() != null
					? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidade.getCurso());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, entidade.getSerie() != null
					? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getOrdem() != null
					? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getDuracao_aula());

			// Every slot is registered as an output, so the procedure may rewrite any column
			// before the values are read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
			stmt.execute();			
			// The error text from slot 1 is read before the columns, and it is returned whatever
			// the column values are.
			erro = stmt.getString(1);
			entidade.setTurno(stmt.getString(2));
			entidade.setFaculdade(stmt.getString(3));
			// getByte and getShort return 0 for SQL NULL under JDBC, so a null dia_semana or aula
			// from the procedure becomes 0.
			entidade.setDia_semana(stmt.getByte(4));
			entidade.setAula(stmt.getShort(5));
			entidade.setHoraini_aula(stmt.getTimestamp(6));
			entidade.setHorafim_aula(stmt.getTimestamp(7));
			entidade.setCurso(stmt.getString(8));
			entidade.setCurriculo(stmt.getString(9));
			// Serie and ordem check getObject first, so a NULL from the procedure stays null
			// instead of becoming 0.
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setOrdem(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setStamp_atualizacao(stmt.getTimestamp(12));
			entidade.setDuracao_aula(stmt.getBigDecimal(13));
			return erro;	
		} catch (SQLException e) {
			// Both branches do the same thing: any SQLException is rethrown as
			// TechneApplicationException with only its message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_HOR_OPER with the same thirteen values as executePrI but registers only slot
	 * 1 as an output, so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_hor_oper entidade) {
		if (!existeEP("a_APoI_LY_HOR_OPER")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno());
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, entidade.getDia_semana() != null
					? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidade.getAula() != null
					? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(6, entidade.getHoraini_aula() != null
					? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidade.getHorafim_aula() != null
					? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidade.getCurso());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, entidade.getSerie() != null
					? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getOrdem() != null
					? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getDuracao_aula());

			// Only the error text is read back; the column slots are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_HOR_OPER with 25 parameters: slot 1 for the error text, slots 2 to 13 for
	 * the old row and slots 14 to 25 for the new row. The signature takes the new entity first,
	 * but the call sends the old values first.
	 */
	@Override
	protected String executePrU(Ly_hor_oper entidadeNova, Ly_hor_oper entidadeVelha) {
		if (!existeEP("a_APrU_LY_HOR_OPER")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Slots 2 to 13 follow the same column order as the insert procedures and carry
			// entidadeVelha.
			stmt.setString(2, entidadeVelha.getTurno());
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, entidadeVelha.getDia_semana() != null
					? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getAula() != null
					? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setTimestamp(6, entidadeVelha.getHoraini_aula() != null
					? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidadeVelha.getHorafim_aula() != null
					? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidadeVelha.getCurso());
			stmt.setString(9, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(10, entidadeVelha.getSerie() != null
					? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getOrdem() != null
					? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getDuracao_aula());
			// Slots 14 to 25 repeat that column order for entidadeNova.
			stmt.setString(14, entidadeNova.getTurno());
			stmt.setString(15, entidadeNova.getFaculdade());
			stmt.setBigDecimal(16, entidadeNova.getDia_semana() != null
					? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(17, entidadeNova.getAula() != null
					? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setTimestamp(18, entidadeNova.getHoraini_aula() != null
					? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(19, entidadeNova.getHorafim_aula() != null
					? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setString(20, entidadeNova.getCurso());
			stmt.setString(21, entidadeNova.getCurriculo());
			stmt.setBigDecimal(22, entidadeNova.getSerie() != null
					? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getOrdem() != null
					? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setTimestamp(24, entidadeNova.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(25, entidadeNova.getDuracao_aula());

			// Only the error slot and the new-row slots are outputs, so the procedure can change
			// the new values while the old values stay inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.DECIMAL);
			stmt.execute();			
			erro = stmt.getString(1);
			// The returned values overwrite entidadeNova; entidadeVelha is not written back.
			// getByte and getShort on slots 16 and 17 turn SQL NULL into 0, as in executePrI.
			entidadeNova.setTurno(stmt.getString(14));
			entidadeNova.setFaculdade(stmt.getString(15));
			entidadeNova.setDia_semana(stmt.getByte(16));
			entidadeNova.setAula(stmt.getShort(17));
			entidadeNova.setHoraini_aula(stmt.getTimestamp(18));
			entidadeNova.setHorafim_aula(stmt.getTimestamp(19));
			entidadeNova.setCurso(stmt.getString(20));
			entidadeNova.setCurriculo(stmt.getString(21));
			entidadeNova.setSerie(stmt.getObject(22) == null ? null : stmt.getShort(22));
			entidadeNova.setOrdem(stmt.getObject(23) == null ? null : stmt.getShort(23));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(24));
			entidadeNova.setDuracao_aula(stmt.getBigDecimal(25));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_HOR_OPER with the same 25 old and new values as executePrU but reads back
	 * only the error text; neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_hor_oper entidadeNova, Ly_hor_oper entidadeVelha) {
		if (!existeEP("a_APoU_LY_HOR_OPER")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTurno());
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, entidadeVelha.getDia_semana() != null
					? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getAula() != null
					? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setTimestamp(6, entidadeVelha.getHoraini_aula() != null
					? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidadeVelha.getHorafim_aula() != null
					? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidadeVelha.getCurso());
			stmt.setString(9, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(10, entidadeVelha.getSerie() != null
					? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getOrdem() != null
					? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getDuracao_aula());
			stmt.setString(14, entidadeNova.getTurno());
			stmt.setString(15, entidadeNova.getFaculdade());
			stmt.setBigDecimal(16, entidadeNova.getDia_semana() != null
					? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(17, entidadeNova.getAula() != null
					? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setTimestamp(18, entidadeNova.getHoraini_aula() != null
					? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(19, entidadeNova.getHorafim_aula() != null
					? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setString(20, entidadeNova.getCurso());
			stmt.setString(21, entidadeNova.getCurriculo());
			stmt.setBigDecimal(22, entidadeNova.getSerie() != null
					? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getOrdem() != null
					? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setTimestamp(24, entidadeNova.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(25, entidadeNova.getDuracao_aula());

			// Slots 2 to 25 are inputs only, so any changes the procedure makes to them are not
			// seen here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_HOR_OPER with the row to remove, in the same layout as executePrI. Any
	 * values the procedure returns are copied into the entity.
	 */
	@Override
	protected String executePrD(Ly_hor_oper entidade) {
		if (!existeEP("a_APrD_LY_HOR_OPER")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno());
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, entidade.getDia_semana() != null
					? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidade.getAula() != null
					? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(6, entidade.getHoraini_aula() != null
					? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidade.getHorafim_aula() != null
					? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidade.getCurso());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, entidade.getSerie() != null
					? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getOrdem() != null
					? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getDuracao_aula());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
			stmt.execute();			
			erro = stmt.getString(1);
			// The entity is overwritten by the values the procedure returned, with the same
			// 0-for-NULL rule for dia_semana and aula.
			entidade.setTurno(stmt.getString(2));
			entidade.setFaculdade(stmt.getString(3));
			entidade.setDia_semana(stmt.getByte(4));
			entidade.setAula(stmt.getShort(5));
			entidade.setHoraini_aula(stmt.getTimestamp(6));
			entidade.setHorafim_aula(stmt.getTimestamp(7));
			entidade.setCurso(stmt.getString(8));
			entidade.setCurriculo(stmt.getString(9));
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setOrdem(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setStamp_atualizacao(stmt.getTimestamp(12));
			entidade.setDuracao_aula(stmt.getBigDecimal(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_HOR_OPER with the removed row's values and returns only its error text,
	 * leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_hor_oper entidade) {
		if (!existeEP("a_APoD_LY_HOR_OPER")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HOR_OPER(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno());
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, entidade.getDia_semana() != null
					? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(5, entidade.getAula() != null
					? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(6, entidade.getHoraini_aula() != null
					? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(7, entidade.getHorafim_aula() != null
					? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setString(8, entidade.getCurso());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, entidade.getSerie() != null
					? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getOrdem() != null
					? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null
					? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getDuracao_aula());

			// Only slot 1 is an output, which is why no column values are read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


}
