package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_conveniada;

/**
 * Abstract, so a concrete subclass has to be instantiated. It inherits getRepositorio() and
 * existeEP() from ServicoDAO, and every database lookup below goes through them.
 */
public abstract class ServicoConveniadaDAOBase extends ServicoDAO<Ly_conveniada> {
	
	/**
	 * Does nothing of its own; it only lets subclasses be built with no arguments.
	 */
	public ServicoConveniadaDAOBase() {
		
	}
	
	/**
	 * Table name handed to the base DAO. It matches the suffix of every procedure name called
	 * below.
	 */
	public String getTabela() {
		return "LY_CONVENIADA";
	}
	
	/**
	 * Builds a fresh list on each call, so callers may change the result without affecting later
	 * calls. Each entry is a DataMap with three keys: nomeColuna, tipoColuna and tamanhoColuna.
	 * There are 23 entries, and their order matches procedure slots 2 to 24 in executePrI and the
	 * other procedure calls. The text sizes here are the same limits that validarTamanhoCampos
	 * enforces, so a size changed in one place must also be changed in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// faculdade is one of the four columns validarNull requires. It is also the only value the
		// FK and reference checks below compare against other tables.
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		
		DataMap conveniado = new DataMap();
		conveniado.put("nomeColuna", "CONVENIADO");
		conveniado.put("tipoColuna", "T_CODIGO");
		conveniado.put("tamanhoColuna", 20);
		listaColunas.add(conveniado);
		
		// sq_local is typed as a code of at most 20 characters even though its name suggests a
		// number. validarNull requires it, and validarTamanhoCampos caps it at 20.
		DataMap sq_local = new DataMap();
		sq_local.put("nomeColuna", "SQ_LOCAL");
		sq_local.put("tipoColuna", "T_CODIGO");
		sq_local.put("tamanhoColuna", 20);
		listaColunas.add(sq_local);
		
		// The 255-character limit here is the one validarTamanhoCampos uses for nome_fantasia; url
		// below has the same limit.
		DataMap nome_fantasia = new DataMap();
		nome_fantasia.put("nomeColuna", "NOME_FANTASIA");
		nome_fantasia.put("tipoColuna", "T_ALFA_HUGE");
		nome_fantasia.put("tamanhoColuna", 255);
		listaColunas.add(nome_fantasia);
		
		// tipo must exist in LY_TIPO_CONVENIADO.TIPO on insert, and on update when it changes (see
		// validarForeignKeyFkLyConveniadaLyTipoConveniada).
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_CODIGO");
		tipo.put("tamanhoColuna", 20);
		listaColunas.add(tipo);
		
		// resp_legal and coordenador_academico share a 100-character limit, which is enforced in
		// validarTamanhoCampos.
		DataMap resp_legal = new DataMap();
		resp_legal.put("nomeColuna", "RESP_LEGAL");
		resp_legal.put("tipoColuna", "T_ALFALARGE");
		resp_legal.put("tamanhoColuna", 100);
		listaColunas.add(resp_legal);
		
		DataMap coordenador_academico = new DataMap();
		coordenador_academico.put("nomeColuna", "COORDENADOR_ACADEMICO");
		coordenador_academico.put("tipoColuna", "T_ALFALARGE");
		coordenador_academico.put("tamanhoColuna", 100);
		listaColunas.add(coordenador_academico);
		
		DataMap url = new DataMap();
		url.put("nomeColuna", "URL");
		url.put("tipoColuna", "T_ALFA_HUGE");
		url.put("tamanhoColuna", 255);
		listaColunas.add(url);
		
		// The two T_DATA columns get no length check in validarTamanhoCampos. The procedures
		// receive them as timestamps.
		DataMap dt_contrato_ini = new DataMap();
		dt_contrato_ini.put("nomeColuna", "DT_CONTRATO_INI");
		dt_contrato_ini.put("tipoColuna", "T_DATA");
		dt_contrato_ini.put("tamanhoColuna", 23);
		listaColunas.add(dt_contrato_ini);
		
		DataMap dt_contrato_fim = new DataMap();
		dt_contrato_fim.put("nomeColuna", "DT_CONTRATO_FIM");
		dt_contrato_fim.put("tipoColuna", "T_DATA");
		dt_contrato_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_contrato_fim);
		
		// The size 10 is used as a total-digit precision limit. validarTamanhoCampos checks it
		// after rounding to two decimal places.
		DataMap valor_adesao = new DataMap();
		valor_adesao.put("nomeColuna", "VALOR_ADESAO");
		valor_adesao.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_adesao.put("tamanhoColuna", 10);
		listaColunas.add(valor_adesao);
		
		// The T_SIMNAO columns (selo_qualidade and parceiro) are limited to one character. Their
		// procedure slots are registered as CHAR rather than VARCHAR.
		DataMap selo_qualidade = new DataMap();
		selo_qualidade.put("nomeColuna", "SELO_QUALIDADE");
		selo_qualidade.put("tipoColuna", "T_SIMNAO");
		selo_qualidade.put("tamanhoColuna", 1);
		listaColunas.add(selo_qualidade);
		
		DataMap parceiro = new DataMap();
		parceiro.put("nomeColuna", "PARCEIRO");
		parceiro.put("tipoColuna", "T_SIMNAO");
		parceiro.put("tamanhoColuna", 1);
		listaColunas.add(parceiro);
		
		// The ten FL_FIELD_nn columns are identical free-text fields of up to 2000 characters.
		// Each one has its own length check and message key.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		
		return listaColunas;		
	}
	
	/**
	 * Resolves a message key to display text. For each known key it calls MensagemLyceum.get. The
	 * code treats a result equal to the key as "no entry" and then returns the hard-coded default.
	 * Any other result, including null, is returned as is, because String.equals(null) is false. A
	 * key not listed here is returned unchanged, so a typo in a key shows up as the raw key. A
	 * null chave throws NullPointerException on the first comparison.
	 */
	public String getErrorMessage(String chave) {
		
		// Example: if MensagemLyceum.get returns this exact key, the caller gets "Campo faculdade
		// não informado."; if it returns any other text, that text is used.
		if (chave.equals("lyceum.ly_conveniada.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo faculdade não informado.";
		}
		
		// The "tamanho" keys pair with the length checks in validarTamanhoCampos. The
		// "nao.informado" keys pair with validarNull.
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo faculdade não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.campo.conveniado.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo conveniado não informado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.conveniado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo conveniado não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.campo.sq_local.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo sq_local não informado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.sq_local.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo sq_local não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.nome_fantasia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nome_fantasia não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.campo.tipo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo tipo não informado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.resp_legal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo resp_legal não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.coordenador_academico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo coordenador_academico não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.url.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo url não permitido.";
		}
		
		// Raised by validarTamanhoCampos when valor_adesao, after rounding to two decimals and
		// stripping trailing zeros, has more than 10 significant digits.
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.valor_adesao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_adesao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.precisao.campo.valor_adesao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor_adesao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.selo_qualidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo selo_qualidade não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.parceiro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo parceiro não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		
		// Used by validarPrimaryKey on removal and on update when the key is not found through the
		// repository.
		if (chave.equals("lyceum.ly_conveniada.cadastro.conveniada.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Conveniada não cadastrado.";
		}
		
		// Used by validarPrimaryKey on insert when a row with the same PK already exists.
		if (chave.equals("lyceum.ly_conveniada.cadastro.conveniada.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Conveniada já cadastrado.";
		}
		
		// FK keys are never written literally by the callers. They are built as
		// "lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + the suffix, so
		// they only match this table when that middle part comes out as "insercao" or "alteracao".
		if (chave.equals("lyceum.ly_conveniada.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.conveniada")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeEnsino associado a Conveniada.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.conveniada")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeEnsino associado a Conveniada.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.insercao.nao.permitida.nao.existe.tipoconveniado.associado.a.conveniada")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TipoConveniado associado a Conveniada.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.nao.existe.tipoconveniado.associado.a.conveniada")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TipoConveniado associado a Conveniada.";
		}
		
		// The "remocao" keys below are produced by the validarReference* methods when a dependent
		// row still points at the faculdade being removed. The middle part again comes from
		// operacao.toString().toLowerCase().
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.aluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a Aluno.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.aluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a Aluno.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.convhabilitcursoespec")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a ConvHabilitCursoEspec.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.convhabilitcursoespec")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a ConvHabilitCursoEspec.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.conveniadacontatos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a ConveniadaContatos.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.conveniadacontatos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a ConveniadaContatos.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.conveniadaservicos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a ConveniadaServicos.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.conveniadaservicos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a ConveniadaServicos.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a CursoVest.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a CursoVest.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.emailconveniado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a EmailConveniado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.emailconveniado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a EmailConveniado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.endconveniado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a EndConveniado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.endconveniado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a EndConveniado.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.remocao.nao.permitida.existe.conveniada.associado.a.ofertacurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Conveniada associado a OfertaCurso.";
		}
		
		if (chave.equals("lyceum.ly_conveniada.cadastro.alteracao.nao.permitida.existe.conveniada.associado.a.ofertacurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Conveniada associado a OfertaCurso.";
		}
		
		// Any key not matched above falls through to here and is returned as the message itself.
		return chave;
	}

	/**
	 * Checks the four required columns in a fixed order: faculdade, conveniado, sq_local, tipo.
	 * The first one that Validacoes.ehNullOuVazio flags throws. When several are missing, only the
	 * first is reported, so reordering these lines changes which message the user sees.
	 */
	protected void validarNull(Ly_conveniada entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.campo.faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getConveniado()))
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.campo.conveniado.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSq_local()))
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.campo.sq_local.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.campo.tipo.nao.informado"));
		
	}
  
	/**
	 * Rejects any text field longer than its column size from getDefinicaoColunas. Null fields are
	 * skipped here because validarNull handles the required ones. Checks run in column order and
	 * stop at the first violation, which throws a LyceumException with that field's "tamanho"
	 * message.
	 */
	protected void validarTamanhoCampos(Ly_conveniada entidade) {
		if(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.faculdade.nao.permitido"));	
		
		if(entidade.getConveniado() != null && entidade.getConveniado().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.conveniado.nao.permitido"));	
		
		if(entidade.getSq_local() != null && entidade.getSq_local().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.sq_local.nao.permitido"));	
		
		if(entidade.getNome_fantasia() != null && entidade.getNome_fantasia().length() > 255)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.nome_fantasia.nao.permitido"));	
		
		if(entidade.getTipo() != null && entidade.getTipo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.tipo.nao.permitido"));	
		
		if(entidade.getResp_legal() != null && entidade.getResp_legal().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.resp_legal.nao.permitido"));	
		
		if(entidade.getCoordenador_academico() != null && entidade.getCoordenador_academico().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.coordenador_academico.nao.permitido"));	
		
		if(entidade.getUrl() != null && entidade.getUrl().length() > 255)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.url.nao.permitido"));	
		
		// Only valor_adesao needs numeric handling. It is measured by digit precision, not string
		// length, so a value is tested as it would look with two decimal places.
		BigDecimal value = entidade.getValor_adesao();
		if(!Validacoes.ehNullOuVazio(value)) {
			// Example: 123456789.125 rounds HALF_UP to 123456789.13, which has 11 significant
			// digits and so throws. 12345678.90 becomes 12345678.9, which has 9 digits and passes.
			value = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (value != null && value.precision() > 10)     
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.valor_adesao.nao.permitido"));
		}
		
		// Both T_SIMNAO fields allow at most one character; an empty string passes this check.
		if(entidade.getSelo_qualidade() != null && entidade.getSelo_qualidade().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.selo_qualidade.nao.permitido"));	
		
		if(entidade.getParceiro() != null && entidade.getParceiro().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.parceiro.nao.permitido"));	
		
		// The same 2000-character rule repeats for each of FL_FIELD_01 to FL_FIELD_10.
		if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_01.nao.permitido"));	
		
		if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_02.nao.permitido"));	
		
		if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_03.nao.permitido"));	
		
		if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_04.nao.permitido"));	
		
		if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_05.nao.permitido"));	
		
		if(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_06.nao.permitido"));	
		
		if(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_07.nao.permitido"));	
		
		if(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_08.nao.permitido"));	
		
		if(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_09.nao.permitido"));	
		
		if(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.tamanho.campo.fl_field_10.nao.permitido"));	
		
	}

	/**
	 * Chooses which entity to check from the operation. Insert checks only the new state and
	 * removal only the old state. Update checks the new state first and then the old state, so a
	 * stored row that already breaks a rule also blocks the update. Operations other than these
	 * three run no field checks.
	 */
	@Override
	protected void validarCampos(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {		
		if(operacao == OperacaoDAO.INSERCAO) {
			//1. Verifica se todos os campos NOT NULL foram informados.
			validarNull(entidadeNova, false);	
			//2. Verifica se todos os campos possuem o tamanho máximo permitido.	
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			//1. Verifica se todos os campos NOT NULL foram informados.
			validarNull(entidadeVelha, true);	
			//2. Verifica se todos os campos possuem o tamanho máximo permitido.	
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			//1. Verifica se todos os campos NOT NULL foram informados.
			validarNull(entidadeNova, true);	
			//2. Verifica se todos os campos possuem o tamanho máximo permitido.	
			validarTamanhoCampos(entidadeNova);
			//1. Verifica se todos os campos NOT NULL foram informados.
			validarNull(entidadeVelha, true);	
			//2. Verifica se todos os campos possuem o tamanho máximo permitido.	
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks whether the PK exists through getRepositorio().existePK, with rules that differ per
	 * operation. Removal fails when the old PK is null or not found. Update fails only when the
	 * new PK is non-null and not found, so a null PK passes. Insert fails when the new PK is
	 * non-null and already present, so a null PK also passes here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		//1. Verifica se a pk está cadastrada; na inserção, verifica se ela ainda não existe
		if(operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null ||  !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_conveniada.class)))			
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.conveniada.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getPK() != null && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_conveniada.class)))			
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.conveniada.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.INSERCAO){
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_conveniada.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro.conveniada.ja.cadastrado"));
			}
		}		
	}
	
	/**
	 * Only acts on insert and update. It stops early when the new faculdade is null, or on update
	 * when it equals the old value, so an unchanged value costs no query. If the old faculdade is
	 * null, equals returns false and the lookup runs. Otherwise it requires a row in
	 * LY_UNIDADE_ENSINO with UNIDADE_ENS equal to the new value.
	 */
	protected void validarForeignKeyFkLyConveniadaLyFaculdade(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
				return;
			}

			// Named parameter :faculdade is bound from the params map below. The value is never
			// concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeNova.getFaculdade());
			
			if (!(getRepositorio().existeRegistroSql(query.toString(), params))) {
				// Example: an insert with an unknown faculdade builds the key with "insercao" in
				// the middle, provided operacao.toString() is INSERCAO. getErrorMessage then maps
				// that key to "Inserção não permitida: não existe UnidadeEnsino associado a
				// Conveniada."
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.conveniada"));
			}
		}
	}
		
	/**
	 * Same pattern as the faculdade check, applied to tipo against LY_TIPO_CONVENIADO.TIPO. A null
	 * tipo skips the lookup here; validarNull is what rejects it.
	 */
	protected void validarForeignKeyFkLyConveniadaLyTipoConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTipo() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo() .equals(entidadeVelha.getTipo())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_TIPO_CONVENIADO WHERE  LY_TIPO_CONVENIADO.TIPO = :tipo ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("tipo", entidadeNova.getTipo());
			
			if (!(getRepositorio().existeRegistroSql(query.toString(), params))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoconveniado.associado.a.conveniada"));
			}
		}
	}
	
	/**
	 * Runs the faculdade check before the tipo check. The first failure throws, so when both
	 * parents are missing only the faculdade message appears.
	 */
	@Override
	protected void validarForeignKey(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyConveniadaLyFaculdade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyConveniadaLyTipoConveniada(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Only acts on removal. It blocks deleting a record while any LY_ALUNO row has
	 * FACULDADE_CONVENIADA equal to the old faculdade. The match uses faculdade alone, not
	 * conveniado or sq_local.
	 */
	protected void validarReferenceFkLyAlunoLyConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.FACULDADE_CONVENIADA = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.aluno"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete while LY_CONV_HABILIT_CURSO_ESPEC still has a row whose
	 * FACULDADE equals the old record's faculdade.
	 */
	protected void validarReferenceFkLyConveniadaHabilitCursoLyConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONV_HABILIT_CURSO_ESPEC WHERE  LY_CONV_HABILIT_CURSO_ESPEC.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.convhabilitcursoespec"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete while LY_CONVENIADA_CONTATOS has a row with the same
	 * FACULDADE as the record being removed.
	 */
	protected void validarReferenceFkLyConvContatLyConv(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA_CONTATOS WHERE  LY_CONVENIADA_CONTATOS.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.conveniadacontatos"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete while LY_CONVENIADA_SERVICOS has a row with the old
	 * faculdade.
	 */
	protected void validarReferenceFkLyConvServicosLyConv(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA_SERVICOS WHERE  LY_CONVENIADA_SERVICOS.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.conveniadaservicos"));
			}
		}
	}
	
		
	/**
	 * On removal, looks in LY_CURSO_VEST by FACULDADE_CONVENIADA, not by FACULDADE, and rejects
	 * the delete if a row matches the old faculdade.
	 */
	protected void validarReferenceFkLyCurVestLyConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CURSO_VEST WHERE  LY_CURSO_VEST.FACULDADE_CONVENIADA = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.cursovest"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete while LY_EMAIL_CONVENIADO still has a row with the old
	 * faculdade.
	 */
	protected void validarReferenceFkLyEmailConveniadoLyConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_EMAIL_CONVENIADO WHERE  LY_EMAIL_CONVENIADO.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.emailconveniado"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete while LY_END_CONVENIADO has a row matching the old faculdade.
	 */
	protected void validarReferenceFkLyEndConveniadaLyConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_END_CONVENIADO WHERE  LY_END_CONVENIADO.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.endconveniado"));
			}
		}
	}
	
		
	/**
	 * On removal, rejects the delete when LY_OFERTA_CURSO has a row whose FACULDADE_CONVENIADA
	 * equals the old faculdade.
	 */
	protected void validarReferenceFkOfertacursoConveniada(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.FACULDADE_CONVENIADA = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			
			params.put("faculdade", entidadeVelha.getFaculdade());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.conveniada.associado.a.ofertacurso"));
			}
		}
	}
	
	/**
	 * Runs all eight dependent-table checks in this order and stops at the first table that still
	 * references the record. The reported message therefore names the earliest blocking table in
	 * this list. Each check does nothing for operations other than removal.
	 */
	@Override
	protected void validarReferencias(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAlunoLyConveniada(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConveniadaHabilitCursoLyConveniada(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConvContatLyConv(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConvServicosLyConv(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCurVestLyConveniada(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEmailConveniadoLyConveniada(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEndConveniadaLyConveniada(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkOfertacursoConveniada(entidadeVelha, entidadeNova, operacao);
	}
	
  
	/**
	 * Calls the pre-insert procedure, if one exists, and lets it change the entity before the
	 * insert. Returning null means existeEP found no such procedure. Otherwise the result is
	 * whatever the procedure left in slot 1, which can itself be null.
	 */
	@Override
	protected String executePrI(Ly_conveniada entidade) {
		if (!existeEP("a_APrI_LY_CONVENIADA")) {
			return null;
		}
		// The connection comes from the repository and is not closed here. The try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 // This call has twenty-four placeholders. Slot 1 is the error text, and slots 2 to 24
			 // follow the 23 columns of getDefinicaoColunas in the same order.
			// Slot 1 goes in as null and comes back holding the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getConveniado());
			stmt.setString(4, entidade.getSq_local());
			stmt.setString(5, entidade.getNome_fantasia());
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getResp_legal());
			stmt.setString(8, entidade.getCoordenador_academico());
			stmt.setString(9, entidade.getUrl());
			// Each date is sent as a java.sql.Timestamp built from its millisecond value, and a
			// null date is bound as SQL NULL.
			stmt.setTimestamp(10, entidade.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidade.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidade.getDt_contrato_fim().getTime()) : null);
			// Slot 12 receives valor_adesao unrounded. The two-decimal rounding in
			// validarTamanhoCampos only affects the check and is never written back to the entity.
			stmt.setBigDecimal(12, entidade.getValor_adesao()); 		
			stmt.setString(13, entidade.getSelo_qualidade());
			stmt.setString(14, entidade.getParceiro());
			stmt.setString(15, entidade.getFl_field_01());
			stmt.setString(16, entidade.getFl_field_02());
			stmt.setString(17, entidade.getFl_field_03());
			stmt.setString(18, entidade.getFl_field_04());
			stmt.setString(19, entidade.getFl_field_05());
			stmt.setString(20, entidade.getFl_field_06());
			stmt.setString(21, entidade.getFl_field_07());
			stmt.setString(22, entidade.getFl_field_08());
			stmt.setString(23, entidade.getFl_field_09());
			stmt.setString(24, entidade.getFl_field_10());
			// Registering slots already bound with values turns them into in/out parameters. The
			// SQL types must match the procedure's declared types: VARCHAR for text, TIMESTAMP for
			// the dates, DECIMAL for valor_adesao and CHAR for the two flag columns.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);

			stmt.execute();

			// Slot 1 holds the procedure's error text. It is handed to the caller instead of being
			// thrown here.
			erro = stmt.getString(1);
			// Every field is overwritten from the out parameters, so any value the procedure
			// changed, cleared or left untouched becomes the entity state used for the insert.
			entidade.setFaculdade(stmt.getString(2));
			entidade.setConveniado(stmt.getString(3));
			entidade.setSq_local(stmt.getString(4));
			entidade.setNome_fantasia(stmt.getString(5));
			entidade.setTipo(stmt.getString(6));
			entidade.setResp_legal(stmt.getString(7));
			entidade.setCoordenador_academico(stmt.getString(8));
			entidade.setUrl(stmt.getString(9));
			// getTimestamp returns a java.sql.Timestamp, which is passed straight to the date
			// setters.
			entidade.setDt_contrato_ini(stmt.getTimestamp(10));
			entidade.setDt_contrato_fim(stmt.getTimestamp(11));
			entidade.setValor_adesao(stmt.getBigDecimal(12));
			entidade.setSelo_qualidade(stmt.getString(13));
			entidade.setParceiro(stmt.getString(14));
			entidade.setFl_field_01(stmt.getString(15));
			entidade.setFl_field_02(stmt.getString(16));
			entidade.setFl_field_03(stmt.getString(17));
			entidade.setFl_field_04(stmt.getString(18));
			entidade.setFl_field_05(stmt.getString(19));
			entidade.setFl_field_06(stmt.getString(20));
			entidade.setFl_field_07(stmt.getString(21));
			entidade.setFl_field_08(stmt.getString(22));
			entidade.setFl_field_09(stmt.getString(23));
			entidade.setFl_field_10(stmt.getString(24));

		} catch (SQLException e) {
			// Both branches throw a TechneApplicationException with only the driver's message, so
			// the vendor error code is lost at this point.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Still the initial empty string only if no statement ran. After a successful execute it
		// is whatever slot 1 held.
		return erro;
	}
  
	/**
	 * Post-insert hook. It binds the same 24 values as executePrI but registers only slot 1 as
	 * output, so the procedure can report an error but cannot change the entity.
	 */
	@Override
	protected String executePoI(Ly_conveniada entidade) {
		if (!existeEP("a_APoI_LY_CONVENIADA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as null, and after execute holds the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getConveniado());
			stmt.setString(4, entidade.getSq_local());
			stmt.setString(5, entidade.getNome_fantasia());
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getResp_legal());
			stmt.setString(8, entidade.getCoordenador_academico());
			stmt.setString(9, entidade.getUrl());
			stmt.setTimestamp(10, entidade.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidade.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidade.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(12, entidade.getValor_adesao()); 		
			stmt.setString(13, entidade.getSelo_qualidade());
			stmt.setString(14, entidade.getParceiro());
			stmt.setString(15, entidade.getFl_field_01());
			stmt.setString(16, entidade.getFl_field_02());
			stmt.setString(17, entidade.getFl_field_03());
			stmt.setString(18, entidade.getFl_field_04());
			stmt.setString(19, entidade.getFl_field_05());
			stmt.setString(20, entidade.getFl_field_06());
			stmt.setString(21, entidade.getFl_field_07());
			stmt.setString(22, entidade.getFl_field_08());
			stmt.setString(23, entidade.getFl_field_09());
			stmt.setString(24, entidade.getFl_field_10());
			// Only the error slot is output here; slots 2 to 24 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The entity is not read back after the post-insert call.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			// As in the other hooks, any SQLException becomes a TechneApplicationException
			// carrying only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}
  
	/**
	 * Pre-update hook with 47 slots: slot 1 is the error text, slots 2 to 24 hold the old row and
	 * slots 25 to 47 the new one, each in column order. The method signature takes the new entity
	 * first, but the slots put the old values first. Mixing them up would swap old and new inside
	 * the procedure.
	 */
	@Override
	protected String executePrU(Ly_conveniada entidadeNova, Ly_conveniada entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_CONVENIADA")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Example offsets: old faculdade goes in slot 2 and new faculdade in slot 25. The
		// new-state slot for any column is its old-state slot plus 23.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {  
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getFaculdade());
			stmt.setString(3, entidadeVelha.getConveniado());
			stmt.setString(4, entidadeVelha.getSq_local());
			stmt.setString(5, entidadeVelha.getNome_fantasia());
			stmt.setString(6, entidadeVelha.getTipo());
			stmt.setString(7, entidadeVelha.getResp_legal());
			stmt.setString(8, entidadeVelha.getCoordenador_academico());
			stmt.setString(9, entidadeVelha.getUrl());
			stmt.setTimestamp(10, entidadeVelha.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getValor_adesao()); 		
			stmt.setString(13, entidadeVelha.getSelo_qualidade());
			stmt.setString(14, entidadeVelha.getParceiro());
			stmt.setString(15, entidadeVelha.getFl_field_01());
			stmt.setString(16, entidadeVelha.getFl_field_02());
			stmt.setString(17, entidadeVelha.getFl_field_03());
			stmt.setString(18, entidadeVelha.getFl_field_04());
			stmt.setString(19, entidadeVelha.getFl_field_05());
			stmt.setString(20, entidadeVelha.getFl_field_06());
			stmt.setString(21, entidadeVelha.getFl_field_07());
			stmt.setString(22, entidadeVelha.getFl_field_08());
			stmt.setString(23, entidadeVelha.getFl_field_09());
			stmt.setString(24, entidadeVelha.getFl_field_10());
			stmt.setString(25, entidadeNova.getFaculdade());
			stmt.setString(26, entidadeNova.getConveniado());
			stmt.setString(27, entidadeNova.getSq_local());
			stmt.setString(28, entidadeNova.getNome_fantasia());
			stmt.setString(29, entidadeNova.getTipo());
			stmt.setString(30, entidadeNova.getResp_legal());
			stmt.setString(31, entidadeNova.getCoordenador_academico());
			stmt.setString(32, entidadeNova.getUrl());
			stmt.setTimestamp(33, entidadeNova.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(34, entidadeNova.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(35, entidadeNova.getValor_adesao()); 		
			stmt.setString(36, entidadeNova.getSelo_qualidade());
			stmt.setString(37, entidadeNova.getParceiro());
			stmt.setString(38, entidadeNova.getFl_field_01());
			stmt.setString(39, entidadeNova.getFl_field_02());
			stmt.setString(40, entidadeNova.getFl_field_03());
			stmt.setString(41, entidadeNova.getFl_field_04());
			stmt.setString(42, entidadeNova.getFl_field_05());
			stmt.setString(43, entidadeNova.getFl_field_06());
			stmt.setString(44, entidadeNova.getFl_field_07());
			stmt.setString(45, entidadeNova.getFl_field_08());
			stmt.setString(46, entidadeNova.getFl_field_09());
			stmt.setString(47, entidadeNova.getFl_field_10());
			// Only the error slot and the new-state slots 25 to 47 are registered as outputs. The
			// procedure can rewrite the new values, while the old values stay input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.TIMESTAMP);
			stmt.registerOutParameter(34, Types.TIMESTAMP);
			stmt.registerOutParameter(35, Types.DECIMAL);
			stmt.registerOutParameter(36, Types.CHAR);
			stmt.registerOutParameter(37, Types.CHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.registerOutParameter(42, Types.VARCHAR);
			stmt.registerOutParameter(43, Types.VARCHAR);
			stmt.registerOutParameter(44, Types.VARCHAR);
			stmt.registerOutParameter(45, Types.VARCHAR);
			stmt.registerOutParameter(46, Types.VARCHAR);
			stmt.registerOutParameter(47, Types.VARCHAR);
	    	
	    	
	        stmt.execute();
	        
	        erro = stmt.getString(1);
	        // The values the procedure returned replace every field of entidadeNova. entidadeVelha
	        // is never changed.
	        entidadeNova.setFaculdade(stmt.getString(25));
			entidadeNova.setConveniado(stmt.getString(26));
			entidadeNova.setSq_local(stmt.getString(27));
			entidadeNova.setNome_fantasia(stmt.getString(28));
			entidadeNova.setTipo(stmt.getString(29));
			entidadeNova.setResp_legal(stmt.getString(30));
			entidadeNova.setCoordenador_academico(stmt.getString(31));
			entidadeNova.setUrl(stmt.getString(32));
			entidadeNova.setDt_contrato_ini(stmt.getTimestamp(33));
			entidadeNova.setDt_contrato_fim(stmt.getTimestamp(34));
			entidadeNova.setValor_adesao(stmt.getBigDecimal(35));
			entidadeNova.setSelo_qualidade(stmt.getString(36));
			entidadeNova.setParceiro(stmt.getString(37));
			entidadeNova.setFl_field_01(stmt.getString(38));
			entidadeNova.setFl_field_02(stmt.getString(39));
			entidadeNova.setFl_field_03(stmt.getString(40));
			entidadeNova.setFl_field_04(stmt.getString(41));
			entidadeNova.setFl_field_05(stmt.getString(42));
			entidadeNova.setFl_field_06(stmt.getString(43));
			entidadeNova.setFl_field_07(stmt.getString(44));
			entidadeNova.setFl_field_08(stmt.getString(45));
			entidadeNova.setFl_field_09(stmt.getString(46));
			entidadeNova.setFl_field_10(stmt.getString(47));
			
	    } catch (SQLException e) {
        	// Any SQLException becomes a TechneApplicationException with just the message.
        	if(e.getErrorCode() > 50000) {
        		throw new TechneApplicationException(e.getMessage());
        	}else {
        		throw new TechneApplicationException(e.getMessage());             
        	}
		}
	    
		return erro;
	}
  
	/**
	 * Post-update hook with the same 47-slot layout as executePrU. Only slot 1 is an output, so
	 * the procedure can return an error text but cannot change either entity.
	 */
	@Override
	protected String executePoU(Ly_conveniada entidadeNova, Ly_conveniada entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_CONVENIADA")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts null. Slots 2 to 24 are the old row and 25 to 47 the new row.
			stmt.setString(1, null);	    	
			stmt.setString(2, entidadeVelha.getFaculdade());
			stmt.setString(3, entidadeVelha.getConveniado());
			stmt.setString(4, entidadeVelha.getSq_local());
			stmt.setString(5, entidadeVelha.getNome_fantasia());
			stmt.setString(6, entidadeVelha.getTipo());
			stmt.setString(7, entidadeVelha.getResp_legal());
			stmt.setString(8, entidadeVelha.getCoordenador_academico());
			stmt.setString(9, entidadeVelha.getUrl());
			stmt.setTimestamp(10, entidadeVelha.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getValor_adesao()); 		
			stmt.setString(13, entidadeVelha.getSelo_qualidade());
			stmt.setString(14, entidadeVelha.getParceiro());
			stmt.setString(15, entidadeVelha.getFl_field_01());
			stmt.setString(16, entidadeVelha.getFl_field_02());
			stmt.setString(17, entidadeVelha.getFl_field_03());
			stmt.setString(18, entidadeVelha.getFl_field_04());
			stmt.setString(19, entidadeVelha.getFl_field_05());
			stmt.setString(20, entidadeVelha.getFl_field_06());
			stmt.setString(21, entidadeVelha.getFl_field_07());
			stmt.setString(22, entidadeVelha.getFl_field_08());
			stmt.setString(23, entidadeVelha.getFl_field_09());
			stmt.setString(24, entidadeVelha.getFl_field_10());
			stmt.setString(25, entidadeNova.getFaculdade());
			stmt.setString(26, entidadeNova.getConveniado());
			stmt.setString(27, entidadeNova.getSq_local());
			stmt.setString(28, entidadeNova.getNome_fantasia());
			stmt.setString(29, entidadeNova.getTipo());
			stmt.setString(30, entidadeNova.getResp_legal());
			stmt.setString(31, entidadeNova.getCoordenador_academico());
			stmt.setString(32, entidadeNova.getUrl());
			stmt.setTimestamp(33, entidadeNova.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(34, entidadeNova.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(35, entidadeNova.getValor_adesao()); 		
			stmt.setString(36, entidadeNova.getSelo_qualidade());
			stmt.setString(37, entidadeNova.getParceiro());
			stmt.setString(38, entidadeNova.getFl_field_01());
			stmt.setString(39, entidadeNova.getFl_field_02());
			stmt.setString(40, entidadeNova.getFl_field_03());
			stmt.setString(41, entidadeNova.getFl_field_04());
			stmt.setString(42, entidadeNova.getFl_field_05());
			stmt.setString(43, entidadeNova.getFl_field_06());
			stmt.setString(44, entidadeNova.getFl_field_07());
			stmt.setString(45, entidadeNova.getFl_field_08());
			stmt.setString(46, entidadeNova.getFl_field_09());
			stmt.setString(47, entidadeNova.getFl_field_10());
			// Only the error slot is registered; every other slot is input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
	        stmt.execute();
	        
	        // Only the error text is read back; neither entity is touched.
	        erro = stmt.getString(1);
	    
	    } catch (SQLException e) {
        	if(e.getErrorCode() > 50000) {
        		throw new TechneApplicationException(e.getMessage());
        	}else {
        		throw new TechneApplicationException(e.getMessage());             
        	}
		}
		
	    return erro;
	}
  
	/**
	 * Pre-delete hook with the same 24-slot layout as executePrI. All slots are in/out, so the
	 * procedure can rewrite the entity that is about to be deleted. Returns null when existeEP
	 * finds no a_APrD procedure.
	 */
	@Override
	protected String executePrD(Ly_conveniada entidade) {
		
		if (!existeEP("a_APrD_LY_CONVENIADA")) {
			return null;
		}
	 		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {  
	    	// Slot 1 goes in as null and returns the procedure's error text.
	    	stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getConveniado());
			stmt.setString(4, entidade.getSq_local());
			stmt.setString(5, entidade.getNome_fantasia());
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getResp_legal());
			stmt.setString(8, entidade.getCoordenador_academico());
			stmt.setString(9, entidade.getUrl());
			stmt.setTimestamp(10, entidade.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidade.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidade.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(12, entidade.getValor_adesao()); 		
			stmt.setString(13, entidade.getSelo_qualidade());
			stmt.setString(14, entidade.getParceiro());
			stmt.setString(15, entidade.getFl_field_01());
			stmt.setString(16, entidade.getFl_field_02());
			stmt.setString(17, entidade.getFl_field_03());
			stmt.setString(18, entidade.getFl_field_04());
			stmt.setString(19, entidade.getFl_field_05());
			stmt.setString(20, entidade.getFl_field_06());
			stmt.setString(21, entidade.getFl_field_07());
			stmt.setString(22, entidade.getFl_field_08());
			stmt.setString(23, entidade.getFl_field_09());
			stmt.setString(24, entidade.getFl_field_10());
			// Registering slots 2 to 24 lets the procedure send back changed values for the record
			// being deleted.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			
		
	        stmt.execute();
	        
	        // After reading the error text, every field of the entity is replaced with the
	        // procedure's output, using the same mapping as executePrI.
	        erro = stmt.getString(1);
			entidade.setFaculdade(stmt.getString(2));
			entidade.setConveniado(stmt.getString(3));
			entidade.setSq_local(stmt.getString(4));
			entidade.setNome_fantasia(stmt.getString(5));
			entidade.setTipo(stmt.getString(6));
			entidade.setResp_legal(stmt.getString(7));
			entidade.setCoordenador_academico(stmt.getString(8));
			entidade.setUrl(stmt.getString(9));
			entidade.setDt_contrato_ini(stmt.getTimestamp(10));
			entidade.setDt_contrato_fim(stmt.getTimestamp(11));
			entidade.setValor_adesao(stmt.getBigDecimal(12));
			entidade.setSelo_qualidade(stmt.getString(13));
			entidade.setParceiro(stmt.getString(14));
			entidade.setFl_field_01(stmt.getString(15));
			entidade.setFl_field_02(stmt.getString(16));
			entidade.setFl_field_03(stmt.getString(17));
			entidade.setFl_field_04(stmt.getString(18));
			entidade.setFl_field_05(stmt.getString(19));
			entidade.setFl_field_06(stmt.getString(20));
			entidade.setFl_field_07(stmt.getString(21));
			entidade.setFl_field_08(stmt.getString(22));
			entidade.setFl_field_09(stmt.getString(23));
			entidade.setFl_field_10(stmt.getString(24));
			

	    } catch (SQLException e) {
        	// Any SQLException becomes a TechneApplicationException that carries only the message.
        	if(e.getErrorCode() > 50000) {
        		throw new TechneApplicationException(e.getMessage());
        	}else {
        		throw new TechneApplicationException(e.getMessage());             
        	}
		}
	    
		return erro;
	}
   
	
	/**
	 * Post-delete hook. It binds the deleted record's 23 column values in slots 2 to 24 and reads
	 * back only the error text from slot 1, leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_conveniada entidade) {
		if (!existeEP("a_APoD_LY_CONVENIADA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONVENIADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getConveniado());
			stmt.setString(4, entidade.getSq_local());
			stmt.setString(5, entidade.getNome_fantasia());
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getResp_legal());
			stmt.setString(8, entidade.getCoordenador_academico());
			stmt.setString(9, entidade.getUrl());
			stmt.setTimestamp(10, entidade.getDt_contrato_ini() != null ? new java.sql.Timestamp(entidade.getDt_contrato_ini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDt_contrato_fim() != null ? new java.sql.Timestamp(entidade.getDt_contrato_fim().getTime()) : null);
			stmt.setBigDecimal(12, entidade.getValor_adesao()); 		
			stmt.setString(13, entidade.getSelo_qualidade());
			stmt.setString(14, entidade.getParceiro());
			stmt.setString(15, entidade.getFl_field_01());
			stmt.setString(16, entidade.getFl_field_02());
			stmt.setString(17, entidade.getFl_field_03());
			stmt.setString(18, entidade.getFl_field_04());
			stmt.setString(19, entidade.getFl_field_05());
			stmt.setString(20, entidade.getFl_field_06());
			stmt.setString(21, entidade.getFl_field_07());
			stmt.setString(22, entidade.getFl_field_08());
			stmt.setString(23, entidade.getFl_field_09());
			stmt.setString(24, entidade.getFl_field_10());
			// Only the first slot is an output; the record values are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			// Both branches rethrow the SQLException message as a TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the procedure's error text. When the procedure does not exist, the method has
		// already returned null above.
		return erro;
	}
 }
