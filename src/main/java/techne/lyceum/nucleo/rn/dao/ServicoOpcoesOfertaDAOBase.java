package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;

/**
 * Classe de serviço da tabela <b>LY_OPCOES_OFERTA</b>.
 */
abstract public class ServicoOpcoesOfertaDAOBase extends ServicoDAO<Ly_opcoes_oferta> {	
	
	/**
	 * Método que retorna o nome da Tabela.
	 * 
	 * @return o nome da tabela.
	 */
	public String getTabela() {
		// This table name is the one used in the procedure names and message keys of this class.
		return "LY_OPCOES_OFERTA";
	}
	
	/**
	 * Método que fornece informações sobre a definição das colunas da tabela,
	 * que é composto de <b>[NOME_COLUNA]</b> , <b>[TIPO_COLUNA]</b> e <b>[TAMANHO_COLUNA]</b>.
	 * 
	 * @return a lista de colunas;
	 */
	public List<DataMap> getDefinicaoColunas() {
		// The list order is the column order used for procedure positions 2 to 20, and each
		// tamanhoColuna is the limit validarTamanhoCampos enforces. A size changed here must also
		// change there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// ID_OPCOES_OFERTA
		DataMap id_opcoes_oferta = new DataMap();
		id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
		// Numeric columns are checked by the character count of their decimal text; see
		// validarTamanhoCampos.
		id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
		id_opcoes_oferta.put("tamanhoColuna", 10);
		listaColunas.add(id_opcoes_oferta);
		
		// OFERTA_DE_CURSO
		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna", "T_NUMERO");
		oferta_de_curso.put("tamanhoColuna", 10);
		listaColunas.add(oferta_de_curso);
		
		// FACULDADE
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		
		// OPCAO
		DataMap opcao = new DataMap();
		opcao.put("nomeColuna", "OPCAO");
		opcao.put("tipoColuna", "T_NUMERO");
		opcao.put("tamanhoColuna", 10);
		listaColunas.add(opcao);
		
		// DISCIPLINA
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		// TURMA
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		
		// ANO
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		// SEMESTRE
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		// A size of 2 lets SEMESTRE hold at most two digits, which also fits the byte that the
		// procedure outputs are read into.
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		
		// HORARIO_DESCRICAO
		DataMap horario_descricao = new DataMap();
		horario_descricao.put("nomeColuna", "HORARIO_DESCRICAO");
		horario_descricao.put("tipoColuna", "T_ALFALARGE");
		horario_descricao.put("tamanhoColuna", 100);
		listaColunas.add(horario_descricao);
		
		// The ten FL_FIELD columns are alike: optional text of up to 2000 characters, checked only
		// for length.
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
	 * Devolve o erro referente a chave.
	 *
	 * @param chave a chave do erro
	 * @return o valor da chave
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.campo.id_opcoes_oferta.nao.informado")) {
			// MensagemLyceum.get is treated as returning the key itself when it has no text for
			// it. In that case the fixed Portuguese text below is used; otherwise the configured
			// text wins. Every branch of this method follows the same rule.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Campo id_opcoes_oferta não informado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo id_opcoes_oferta não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.campo.oferta_de_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Campo oferta_de_curso não informado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo oferta_de_curso não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Campo faculdade não informado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo faculdade não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.campo.opcao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Campo opcao não informado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.opcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo opcao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo disciplina não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo turma não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo ano não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo semestre não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.horario_descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo horario_descricao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "OpcoesOferta não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "OpcoesOferta já cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.ukopcoesoferta.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: OFERTA_DE_CURSO,OPCAO";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.opcoesoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Inserção não permitida: não existe OfertaCurso associado a OpcoesOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.opcoesoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: não existe OfertaCurso associado a OpcoesOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.remocao.nao.permitida.existe.opcoesoferta.associado.a.compraoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Remoção não permitida: existe OpcoesOferta associado a CompraOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.existe.opcoesoferta.associado.a.compraoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: existe OpcoesOferta associado a CompraOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.remocao.nao.permitida.existe.opcoesoferta.associado.a.histprospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Remoção não permitida: existe OpcoesOferta associado a HistProspectoCarrinho.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.existe.opcoesoferta.associado.a.histprospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: existe OpcoesOferta associado a HistProspectoCarrinho.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.remocao.nao.permitida.existe.opcoesoferta.associado.a.listaesperaoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Remoção não permitida: existe OpcoesOferta associado a ListaEsperaOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.existe.opcoesoferta.associado.a.listaesperaoferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: existe OpcoesOferta associado a ListaEsperaOferta.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.remocao.nao.permitida.existe.opcoesoferta.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Remoção não permitida: existe OpcoesOferta associado a ProspectoCarrinho.";
		}
		
		if (chave.equals("lyceum.ly_opcoes_oferta.cadastro.alteracao.nao.permitida.existe.opcoesoferta.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			
			return "Alteração não permitida: existe OpcoesOferta associado a ProspectoCarrinho.";
		}
		
		
		// A key not listed above is returned unchanged, so the user sees the key itself. A null
		// chave throws at the first equals call.
		return chave;
	}
	
	/**
	 * Método valida todas as colunas <b>NOT NULL</b> da tabela <b>LY_OPCOES_OFERTA</b>.
	 * 
	 * @param entidade a entidade que deseja validar.
	 * @param validaIdentity define se deve validar colunas do tipo 'Identity'.
	 */
	protected void validarNull(Ly_opcoes_oferta entidade, boolean validaIdentity) {
		// ID_OPCOES_OFERTA
		if (Validacoes.ehNullOuVazio(entidade.getId_opcoes_oferta()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.campo.id_opcoes_oferta.nao.informado"));
		}
		
		// OFERTA_DE_CURSO
		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		
		// FACULDADE
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.campo.faculdade.nao.informado"));
		}
		
		// OPCAO
		if (Validacoes.ehNullOuVazio(entidade.getOpcao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.campo.opcao.nao.informado"));
		}
	}
	
	/**
	 * Método valida o tamanho de todas as <b>colunas</b> da tabela <b>LY_OPCOES_OFERTA</b>.
	 * 
	 * @param entidade a entidade que deseja validar.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_oferta entidade) {
		// ID_OPCOES_OFERTA
		if (entidade.getId_opcoes_oferta() != null) {
			// The check counts characters of the decimal text. 12345678901 has 11 characters and
			// is rejected. A minus sign counts, so -123456789 has 10 characters and is accepted.
			if (entidade.getId_opcoes_oferta().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
			}
		}
		
		// OFERTA_DE_CURSO
		if (entidade.getOferta_de_curso() != null) {
			if (entidade.getOferta_de_curso().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
			}
		}
		
		// FACULDADE
		if (entidade.getFaculdade() != null) {
			// String columns are limited by the Java length of the text, with the same number
			// declared as tamanhoColuna in getDefinicaoColunas.
			if (entidade.getFaculdade().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.faculdade.nao.permitido"));
			}
		}
		
		// OPCAO
		if (entidade.getOpcao() != null) {
			if (entidade.getOpcao().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.opcao.nao.permitido"));
			}
		}
		
		// DISCIPLINA
		if (entidade.getDisciplina() != null) {
			if (entidade.getDisciplina().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.disciplina.nao.permitido"));
			}
		}
		
		// TURMA
		if (entidade.getTurma() != null) {
			if (entidade.getTurma().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.turma.nao.permitido"));
			}
		}
		
		// ANO
		if (entidade.getAno() != null) {
			// For ANO, 2024 has 4 characters and passes, while 20240 has 5 and fails. A negative
			// value such as -1 has 2 characters and passes.
			if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.ano.nao.permitido"));
			}
		}
		
		// SEMESTRE
		if (entidade.getSemestre() != null) {
			// For SEMESTRE, 12 passes and 100 fails the 2-character limit.
			if (entidade.getSemestre().toString().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.semestre.nao.permitido"));
			}
		}
		
		// HORARIO_DESCRICAO
		if (entidade.getHorario_descricao() != null) {
			if (entidade.getHorario_descricao().length() > 100) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.horario_descricao.nao.permitido"));
			}
		}
		
		// FL_FIELD_01
		if (entidade.getFl_field_01() != null) {
			if (entidade.getFl_field_01().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
			}
		}
		
		// FL_FIELD_02
		if (entidade.getFl_field_02() != null) {
			if (entidade.getFl_field_02().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
			}
		}
		
		// FL_FIELD_03
		if (entidade.getFl_field_03() != null) {
			if (entidade.getFl_field_03().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
			}
		}
		
		// FL_FIELD_04
		if (entidade.getFl_field_04() != null) {
			if (entidade.getFl_field_04().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
			}
		}
		
		// FL_FIELD_05
		if (entidade.getFl_field_05() != null) {
			if (entidade.getFl_field_05().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
			}
		}
		
		// FL_FIELD_06
		if (entidade.getFl_field_06() != null) {
			if (entidade.getFl_field_06().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
			}
		}
		
		// FL_FIELD_07
		if (entidade.getFl_field_07() != null) {
			if (entidade.getFl_field_07().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
			}
		}
		
		// FL_FIELD_08
		if (entidade.getFl_field_08() != null) {
			if (entidade.getFl_field_08().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
			}
		}
		
		// FL_FIELD_09
		if (entidade.getFl_field_09() != null) {
			if (entidade.getFl_field_09().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
			}
		}
		
		// FL_FIELD_10
		if (entidade.getFl_field_10() != null) {
			if (entidade.getFl_field_10().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
			}
		}
	}
	
	/**
	 * Método valida os campos de acordo com a operação do usuário.
	 * 
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// Se for inserção, valida todas as colunas da entidade nova.
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion ID_OPCOES_OFERTA may be missing, because validaIdentity is false.
			// Removal and alteration pass true, so there the identifier is required.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is checked, for required columns and for sizes;
			// entidadeNova is not read.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Se for alteração, valida todas as colunas não nulas da entidade
			// nova.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			
			// Se for alteração, valida todas as colunas não nulas da entidade
			// original.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Método valida se a chave primária da tabela LY_OPCOES_OFERTA existe no banco.
	 * 
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// On removal a null primary key counts as "not registered", the same as a key that is
			// absent from the table.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_oferta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null primary key on the new entity skips the existence check
			// entirely; only a non-null key that is absent raises the error. Insertion is not
			// checked here.
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_oferta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Método valida a chave única da tabela: <i>UK_OPCOES_OFERTA</i>.
	 * 
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	protected void validarUniqueKeyUkOpcoesOferta(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Caso as colunas das chaves únicas tenham sido alteradas,
				// a entidade será verificada se já existe.
				if ((((entidadeVelha.getOferta_de_curso() == null) && (entidadeNova.getOferta_de_curso() == null))
						|| ((entidadeVelha.getOferta_de_curso() != null) && (entidadeVelha.getOferta_de_curso().equals(entidadeNova.getOferta_de_curso()))))
						&& (((entidadeVelha.getOpcao() == null) && (entidadeNova.getOpcao() == null))
						|| ((entidadeVelha.getOpcao() != null) && (entidadeVelha.getOpcao().equals(entidadeNova.getOpcao()))))) {
					// Without this return, an alteration that keeps OFERTA_DE_CURSO and OPCAO
					// would find its own row and be rejected as a duplicate. If either column
					// changes, the new pair is looked up.
					return;
				}
			}
			
			// The query only tests existence. Any row with the new OFERTA_DE_CURSO and OPCAO pair
			// raises the conflict; ID_OPCOES_OFERTA is not excluded, so a matching row is a
			// conflict even if it is the row being changed.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA WHERE "
			+ " OFERTA_DE_CURSO = :oferta_de_curso "
			+ " AND "
			+ " OPCAO = :opcao ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			// The new entity's values are bound even on alteration, because the question is
			// whether the target pair is already taken.
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			params.put("opcao", entidadeNova.getOpcao());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro.opcoesoferta.ukopcoesoferta.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Método que valida as chaves únicas da tabela Ly_opcoes_oferta.
	 * 
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	@Override
	protected void validarUniqueKey(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// UK_OPCOES_OFERTA on OFERTA_DE_CURSO and OPCAO is the only unique key checked for this
		// table.
		validarUniqueKeyUkOpcoesOferta(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Método valida se a chave estrangeira <b>FK_OPCOESOFERTA_OFERTACURSO</b> esta corretamente associada.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */	
	protected void validarForeignKeyFkOpcoesofertaOfertacurso(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				// A null OFERTA_DE_CURSO is not looked up in LY_OFERTA_CURSO; being required is
				// enforced by validarNull. On alteration, an unchanged value is not looked up
				// again either; equals is called on the new value, so a null old value simply
				// counts as a change.
				if (entidadeNova.getOferta_de_curso() == null) return;
	
				// Alteração sem relação com a Foreign Key
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
					return;
				}
			
			StringBuilder query = new StringBuilder();	
			query.append(" SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE ");
			query.append(" LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
					
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation name in lower case, so INSERCAO
				// gives "insercao" and ALTERACAO gives "alteracao". getErrorMessage only has texts
				// for keys spelled this way; any other spelling falls through and the raw key is
				// shown.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.opcoesoferta"));
			}
		}
	}
	
	/**
	 * Método valida se a chave estrangeira <b>FK_OPCOESOFERTA_UNIDADEENSINO</b> esta corretamente associada.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */	
	protected void validarForeignKeyFkOpcoesofertaUnidadeensino(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				// Same rules for FACULDADE against LY_UNIDADE_ENSINO.UNIDADE_ENS: null is skipped,
				// and an unchanged value on alteration is skipped. Only a changed or newly
				// inserted value has to exist there.
				if (entidadeNova.getFaculdade() == null) return;
	
				// Alteração sem relação com a Foreign Key
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
					return;
				}
			
			StringBuilder query = new StringBuilder();	
			query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE ");
			query.append(" LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
					
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as for OFERTA_DE_CURSO: operation name in lower
				// case, then the "unidadeensino" suffix known to getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesoferta"));
			}
		}
	}
	
	
	/**
	 * Método que valida todas as chaves estrangeiras da tabela <b>LY_OPCOES_OFERTA</b> <i>forward reference</i> .
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// Both foreign keys are checked in this order, so a missing OfertaCurso is reported before
		// a missing UnidadeEnsino.
		validarForeignKeyFkOpcoesofertaOfertacurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkOpcoesofertaUnidadeensino(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Método que valida a referencia FK_LY_COMPRA_OFERTA_OPCOES_OFERTA da tabela LY_OPCOES_OFERTA.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	protected void validarReferenceFkLyCompraOfertaOpcoesOferta(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// Rows that point to this one are looked for only on removal, by ID_OPCOES_OFERTA of the
		// old entity. Insertion and alteration pass through without a query.
		if (operacao == OperacaoDAO.REMOCAO) {		
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 FROM LY_COMPRA_OFERTA WHERE ");
				query.append(" LY_COMPRA_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ");
				
				Map<String, Object> params = new HashMap<String, Object>();
				// The old entity's ID_OPCOES_OFERTA identifies the row being removed; entidadeNova
				// is not read in this check.
				params.put("id_opcoes_oferta", entidadeVelha.getId_opcoes_oferta());
				
				if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The only value of operacao that reaches here is REMOCAO, so the key always
					// starts with "remocao".
					throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesoferta.associado.a.compraoferta"));
				}
		}
	}
	
	/**
	 * Método que valida a referencia FK_LY_HIST_PROSPECTO_CARRINHO_OPCOES_OFERTA da tabela LY_OPCOES_OFERTA.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	protected void validarReferenceFkLyHistProspectoCarrinhoOpcoesOferta(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {		
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 FROM LY_HIST_PROSPECTO_CARRINHO WHERE ");
				query.append(" LY_HIST_PROSPECTO_CARRINHO.ID_OPCOES_OFERTA = :id_opcoes_oferta ");
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id_opcoes_oferta", entidadeVelha.getId_opcoes_oferta());
				
				if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesoferta.associado.a.histprospectocarrinho"));
				}
		}
	}
	
	/**
	 * Método que valida a referencia FK_LY_LISTA_ESPERA_OFERTA_OPCOES_OFERTA da tabela LY_OPCOES_OFERTA.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	protected void validarReferenceFkLyListaEsperaOfertaOpcoesOferta(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {		
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 FROM LY_LISTA_ESPERA_OFERTA WHERE ");
				query.append(" LY_LISTA_ESPERA_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ");
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id_opcoes_oferta", entidadeVelha.getId_opcoes_oferta());
				
				if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesoferta.associado.a.listaesperaoferta"));
				}
		}
	}
	
	/**
	 * Método que valida a referencia FK_LY_PROSPECTO_CARRINHO_OPCOES_OFERTA da tabela LY_OPCOES_OFERTA.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	protected void validarReferenceFkLyProspectoCarrinhoOpcoesOferta(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {		
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 FROM LY_PROSPECTO_CARRINHO WHERE ");
				query.append(" LY_PROSPECTO_CARRINHO.ID_OPCOES_OFERTA = :id_opcoes_oferta ");
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id_opcoes_oferta", entidadeVelha.getId_opcoes_oferta());
				
				if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesoferta.associado.a.prospectocarrinho"));
				}
		}
	}
	
	/**
	 * Método que valida a referência da tabela Ly_opcoes_oferta.
	 * @param entidadeVelha a entidade original, usada na remoção ou alteração.
	 * @param entidadeNova a nova entidade, usada na inserção ou alteração.
	 * @param operacao a operação do usuário.
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// The four referencing tables are checked in this order, and the first one that still
		// holds a row with this ID_OPCOES_OFERTA decides the message.
		validarReferenceFkLyCompraOfertaOpcoesOferta(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistProspectoCarrinhoOpcoesOferta(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyListaEsperaOfertaOpcoesOferta(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyProspectoCarrinhoOpcoesOferta(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * PrI é a Procedure que será executada antes da inserção:
	 * <p><b>Procedure:</b> <i>a_APrI_LY_OPCOES_OFERTA</i></p>
	 *
	 * @param entidade a Ly_opcoes_oferta em que será executada a procedure; recebe os valores devolvidos por ela.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePrI(Ly_opcoes_oferta entidade) {
		// When the database has no procedure with this name the hook does nothing and returns
		// null, which is how "no procedure" is told apart from a procedure that returned a
		// message.
		if (!existeEP("a_APrI_LY_OPCOES_OFERTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The call has 20 placeholders. Position 1 is bound as nomeUsuario, always null, and
			// is also registered as the pMensagem output. Positions 2 to 20 follow the column
			// order of getDefinicaoColunas and are both input and output. Adding or reordering a
			// column means changing the placeholder count, the setters, the registerOutParameter
			// calls and the getters together.
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidade.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidade.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidade.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidade.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidade.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidade.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidade.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidade.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidade.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidade.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidade.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidade.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidade.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidade.getFl_field_10());
			
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			//-- id_opcoes_oferta
			stmt.registerOutParameter(2, Types.NUMERIC);
			
			//-- oferta_de_curso
			stmt.registerOutParameter(3, Types.NUMERIC);
			
			//-- faculdade
			stmt.registerOutParameter(4, Types.VARCHAR);
			
			//-- opcao
			stmt.registerOutParameter(5, Types.NUMERIC);
			
			//-- disciplina
			stmt.registerOutParameter(6, Types.VARCHAR);
			
			//-- turma
			stmt.registerOutParameter(7, Types.VARCHAR);
			
			//-- ano
			stmt.registerOutParameter(8, Types.NUMERIC);
			
			//-- semestre
			stmt.registerOutParameter(9, Types.NUMERIC);
			
			//-- horario_descricao
			stmt.registerOutParameter(10, Types.VARCHAR);
			
			//-- fl_field_01
			stmt.registerOutParameter(11, Types.VARCHAR);
			
			//-- fl_field_02
			stmt.registerOutParameter(12, Types.VARCHAR);
			
			//-- fl_field_03
			stmt.registerOutParameter(13, Types.VARCHAR);
			
			//-- fl_field_04
			stmt.registerOutParameter(14, Types.VARCHAR);
			
			//-- fl_field_05
			stmt.registerOutParameter(15, Types.VARCHAR);
			
			//-- fl_field_06
			stmt.registerOutParameter(16, Types.VARCHAR);
			
			//-- fl_field_07
			stmt.registerOutParameter(17, Types.VARCHAR);
			
			//-- fl_field_08
			stmt.registerOutParameter(18, Types.VARCHAR);
			
			//-- fl_field_09
			stmt.registerOutParameter(19, Types.VARCHAR);
			
			//-- fl_field_10
			stmt.registerOutParameter(20, Types.VARCHAR);
						
			// The text in position 1 is returned as is; a null or empty text from the procedure
			// comes back unchanged to the caller of executePrI.
			stmt.execute();
			erro = stmt.getString(1);
			// A null ID_OPCOES_OFERTA from a_APrI_LY_OPCOES_OFERTA stays null, so the database
			// numbers the row. JDBC getLong returns 0 when the procedure hands back SQL NULL, so a
			// null OFERTA_DE_CURSO or OPCAO reaches the entity as 0. Every output overwrites the
			// entity, including values the procedure leaves unchanged.
			entidade.setId_opcoes_oferta(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setOferta_de_curso(stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			entidade.setOpcao(stmt.getLong(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setTurma(stmt.getString(7));
			// ANO is read as a short and SEMESTRE as a byte, after a getObject check that keeps SQL
			// NULL as null. A four-digit year such as 2024 fits in a short (up to 32767), and a
			// two-digit semester fits in a byte (up to 127), which matches the 4 and 2 limits in
			// validarTamanhoCampos.
			entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setSemestre(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setHorario_descricao(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			entidade.setFl_field_06(stmt.getString(16));
			entidade.setFl_field_07(stmt.getString(17));
			entidade.setFl_field_08(stmt.getString(18));
			entidade.setFl_field_09(stmt.getString(19));
			entidade.setFl_field_10(stmt.getString(20));
			
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the driver message; the error code and the cause are not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * PoI é a Procedure que será executada após a execução da persistência.
	 *
	 * @param entidade a Ly_opcoes_oferta em que será executada a procedure.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePoI(Ly_opcoes_oferta entidade) {
		// This procedure runs after persistence and only its message in position 1 is read back;
		// the entity is not updated from it.
		if (!existeEP("a_APoI_LY_OPCOES_OFERTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Same 20-placeholder layout as a_APrI_LY_OPCOES_OFERTA, but positions 2 to 20 are
			// input only.
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidade.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidade.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidade.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidade.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidade.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidade.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidade.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidade.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidade.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidade.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidade.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidade.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidade.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidade.getFl_field_10());
			
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);			
			
			// The text in position 1 is returned as the procedure produced it, null or empty
			// included.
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
	 * PrU é a Procedure que será executada antes da alteração:
	 * <p><b>Procedure:</b> <i>a_APrU_LY_OPCOES_OFERTA</i></p>
	 *
	 * @param entidadeNova a nova entidade; recebe os valores devolvidos pela procedure.
	 * @param entidadeVelha a entidade velha, deve estar como a entidade contida no banco de dados.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePrU(Ly_opcoes_oferta entidadeNova, Ly_opcoes_oferta entidadeVelha) {
		// When this procedure is absent, null is returned and entidadeNova keeps the values the
		// caller set.
		if (!existeEP("a_APrU_LY_OPCOES_OFERTA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// This call has 39 placeholders. Position 1 is the user name in and the message out.
			// Positions 2 to 20 are the old row, in column order. Positions 21 to 39 are the new
			// row in the same order, so the new value of a column sits exactly 19 places after its
			// old value; for example FACULDADE is at 4 and at 23.
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidadeVelha.getId_opcoes_oferta() != null ? new BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidadeVelha.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidadeVelha.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidadeVelha.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidadeVelha.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidadeVelha.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidadeVelha.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidadeVelha.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidadeVelha.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidadeVelha.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidadeVelha.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidadeVelha.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidadeVelha.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidadeVelha.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidadeVelha.getFl_field_10());

			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(21, entidadeNova.getId_opcoes_oferta() != null ? new BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(22, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(23, entidadeNova.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(24, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(25, entidadeNova.getDisciplina());
			
			//-- turma
			stmt.setString(26, entidadeNova.getTurma());
			
			//-- ano
			stmt.setBigDecimal(27, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(28, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(29, entidadeNova.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(30, entidadeNova.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(31, entidadeNova.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(32, entidadeNova.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(33, entidadeNova.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(34, entidadeNova.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(35, entidadeNova.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(36, entidadeNova.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(37, entidadeNova.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(38, entidadeNova.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(39, entidadeNova.getFl_field_10());
						
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			//-- id_opcoes_oferta
			stmt.registerOutParameter(21, Types.NUMERIC);
			
			//-- oferta_de_curso
			stmt.registerOutParameter(22, Types.NUMERIC);
			
			//-- faculdade
			stmt.registerOutParameter(23, Types.VARCHAR);
			
			//-- opcao
			stmt.registerOutParameter(24, Types.NUMERIC);
			
			//-- disciplina
			stmt.registerOutParameter(25, Types.VARCHAR);
			
			//-- turma
			stmt.registerOutParameter(26, Types.VARCHAR);
			
			//-- ano
			stmt.registerOutParameter(27, Types.NUMERIC);
			
			//-- semestre
			stmt.registerOutParameter(28, Types.NUMERIC);
			
			//-- horario_descricao
			stmt.registerOutParameter(29, Types.VARCHAR);
			
			//-- fl_field_01
			stmt.registerOutParameter(30, Types.VARCHAR);
			
			//-- fl_field_02
			stmt.registerOutParameter(31, Types.VARCHAR);
			
			//-- fl_field_03
			stmt.registerOutParameter(32, Types.VARCHAR);
			
			//-- fl_field_04
			stmt.registerOutParameter(33, Types.VARCHAR);
			
			//-- fl_field_05
			stmt.registerOutParameter(34, Types.VARCHAR);
			
			//-- fl_field_06
			stmt.registerOutParameter(35, Types.VARCHAR);
			
			//-- fl_field_07
			stmt.registerOutParameter(36, Types.VARCHAR);
			
			//-- fl_field_08
			stmt.registerOutParameter(37, Types.VARCHAR);
			
			//-- fl_field_09
			stmt.registerOutParameter(38, Types.VARCHAR);
			
			//-- fl_field_10
			stmt.registerOutParameter(39, Types.VARCHAR);
						
			stmt.execute();
			erro = stmt.getString(1);
			// Only positions 21 to 39, the new values, are read back into entidadeNova. Positions 2
			// to 20 carry the old row as input only, and entidadeVelha is never modified. Numeric
			// outputs follow the same NULL handling as in executePrI.
			entidadeNova.setId_opcoes_oferta(stmt.getLong(21));
			entidadeNova.setOferta_de_curso(stmt.getLong(22));
			entidadeNova.setFaculdade(stmt.getString(23));
			entidadeNova.setOpcao(stmt.getLong(24));
			entidadeNova.setDisciplina(stmt.getString(25));
			entidadeNova.setTurma(stmt.getString(26));
			entidadeNova.setAno(stmt.getObject(27) == null ? null : stmt.getShort(27));
			entidadeNova.setSemestre(stmt.getObject(28) == null ? null : stmt.getByte(28));
			entidadeNova.setHorario_descricao(stmt.getString(29));
			entidadeNova.setFl_field_01(stmt.getString(30));
			entidadeNova.setFl_field_02(stmt.getString(31));
			entidadeNova.setFl_field_03(stmt.getString(32));
			entidadeNova.setFl_field_04(stmt.getString(33));
			entidadeNova.setFl_field_05(stmt.getString(34));
			entidadeNova.setFl_field_06(stmt.getString(35));
			entidadeNova.setFl_field_07(stmt.getString(36));
			entidadeNova.setFl_field_08(stmt.getString(37));
			entidadeNova.setFl_field_09(stmt.getString(38));
			entidadeNova.setFl_field_10(stmt.getString(39));			
			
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
	 * PoU é a Procedure que será executada após a execução da persistência.
	 *
	 * @param entidadeNova a entidade Ly_opcoes_oferta nova, que estará depois da operação.
	 * @param entidadeVelha a entidade Ly_opcoes_oferta antiga, que estava antes da operação.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePoU(Ly_opcoes_oferta entidadeNova, Ly_opcoes_oferta entidadeVelha) {
		// When this procedure is absent the hook returns null.
		if (!existeEP("a_APoU_LY_OPCOES_OFERTA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The layout matches a_APrU_LY_OPCOES_OFERTA: 1 is the user and message, 2 to 20 the
			// old row, 21 to 39 the new row. Only position 1 is registered as output, so neither
			// entity is changed by this call.
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidadeVelha.getId_opcoes_oferta() != null ? new BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidadeVelha.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidadeVelha.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidadeVelha.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidadeVelha.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidadeVelha.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidadeVelha.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidadeVelha.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidadeVelha.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidadeVelha.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidadeVelha.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidadeVelha.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidadeVelha.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidadeVelha.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidadeVelha.getFl_field_10());

			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(21, entidadeNova.getId_opcoes_oferta() != null ? new BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(22, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(23, entidadeNova.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(24, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(25, entidadeNova.getDisciplina());
			
			//-- turma
			stmt.setString(26, entidadeNova.getTurma());
			
			//-- ano
			stmt.setBigDecimal(27, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(28, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(29, entidadeNova.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(30, entidadeNova.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(31, entidadeNova.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(32, entidadeNova.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(33, entidadeNova.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(34, entidadeNova.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(35, entidadeNova.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(36, entidadeNova.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(37, entidadeNova.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(38, entidadeNova.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(39, entidadeNova.getFl_field_10());
						
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);			
			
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
	 * PrD é a Procedure que será executada antes da remoção:
	 * <p><b>Procedure:</b> <i>a_APrD_LY_OPCOES_OFERTA</i></p>
	 *
	 * @param entidade a entidade que deseja excluir; recebe os valores devolvidos pela procedure.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePrD(Ly_opcoes_oferta entidade) {
		// When this procedure is absent the entity to remove is not touched and null is returned.
		if (!existeEP("a_APrD_LY_OPCOES_OFERTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidade.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidade.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidade.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidade.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidade.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidade.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidade.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidade.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidade.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidade.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidade.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidade.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidade.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidade.getFl_field_10());
			
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			//-- id_opcoes_oferta
			stmt.registerOutParameter(2, Types.NUMERIC);
			
			//-- oferta_de_curso
			stmt.registerOutParameter(3, Types.NUMERIC);
			
			//-- faculdade
			stmt.registerOutParameter(4, Types.VARCHAR);
			
			//-- opcao
			stmt.registerOutParameter(5, Types.NUMERIC);
			
			//-- disciplina
			stmt.registerOutParameter(6, Types.VARCHAR);
			
			//-- turma
			stmt.registerOutParameter(7, Types.VARCHAR);
			
			//-- ano
			stmt.registerOutParameter(8, Types.NUMERIC);
			
			//-- semestre
			stmt.registerOutParameter(9, Types.NUMERIC);
			
			//-- horario_descricao
			stmt.registerOutParameter(10, Types.VARCHAR);
			
			//-- fl_field_01
			stmt.registerOutParameter(11, Types.VARCHAR);
			
			//-- fl_field_02
			stmt.registerOutParameter(12, Types.VARCHAR);
			
			//-- fl_field_03
			stmt.registerOutParameter(13, Types.VARCHAR);
			
			//-- fl_field_04
			stmt.registerOutParameter(14, Types.VARCHAR);
			
			//-- fl_field_05
			stmt.registerOutParameter(15, Types.VARCHAR);
			
			//-- fl_field_06
			stmt.registerOutParameter(16, Types.VARCHAR);
			
			//-- fl_field_07
			stmt.registerOutParameter(17, Types.VARCHAR);
			
			//-- fl_field_08
			stmt.registerOutParameter(18, Types.VARCHAR);
			
			//-- fl_field_09
			stmt.registerOutParameter(19, Types.VARCHAR);
			
			//-- fl_field_10
			stmt.registerOutParameter(20, Types.VARCHAR);
						
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure run before removal may rewrite the entity being removed. A NULL key
			// column becomes 0, and ANO and SEMESTRE are narrowed to short and byte as in
			// executePrI.
			entidade.setId_opcoes_oferta(stmt.getLong(2));
			entidade.setOferta_de_curso(stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			entidade.setOpcao(stmt.getLong(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setTurma(stmt.getString(7));
			entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setSemestre(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setHorario_descricao(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			entidade.setFl_field_06(stmt.getString(16));
			entidade.setFl_field_07(stmt.getString(17));
			entidade.setFl_field_08(stmt.getString(18));
			entidade.setFl_field_09(stmt.getString(19));
			entidade.setFl_field_10(stmt.getString(20));
			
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
	 * PoD é a Procedure que será executada após a execução da persistência.
	 *
	 * @param entidade a Ly_opcoes_oferta em que será executada a procedure.
	 * @return o texto referente ao erro, null se a procedure não existir.
	 */
	@Override
	protected String executePoD(Ly_opcoes_oferta entidade) {
		// This procedure runs after removal. Only the message is read back; the entity keeps the
		// values it had before the call.
		if (!existeEP("a_APoD_LY_OPCOES_OFERTA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Same 20-placeholder layout as a_APrD_LY_OPCOES_OFERTA, with positions 2 to 20 as
			// input only.
			
			// Valores de entrada
			//-- nomeUsuario
			stmt.setString(1, null);
			
			//-- id_opcoes_oferta
			stmt.setBigDecimal(2, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
			
			//-- oferta_de_curso
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			
			//-- faculdade
			stmt.setString(4, entidade.getFaculdade());
			
			//-- opcao
			stmt.setBigDecimal(5, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			
			//-- disciplina
			stmt.setString(6, entidade.getDisciplina());
			
			//-- turma
			stmt.setString(7, entidade.getTurma());
			
			//-- ano
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			
			//-- semestre
			stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			
			//-- horario_descricao
			stmt.setString(10, entidade.getHorario_descricao());
			
			//-- fl_field_01
			stmt.setString(11, entidade.getFl_field_01());
			
			//-- fl_field_02
			stmt.setString(12, entidade.getFl_field_02());
			
			//-- fl_field_03
			stmt.setString(13, entidade.getFl_field_03());
			
			//-- fl_field_04
			stmt.setString(14, entidade.getFl_field_04());
			
			//-- fl_field_05
			stmt.setString(15, entidade.getFl_field_05());
			
			//-- fl_field_06
			stmt.setString(16, entidade.getFl_field_06());
			
			//-- fl_field_07
			stmt.setString(17, entidade.getFl_field_07());
			
			//-- fl_field_08
			stmt.setString(18, entidade.getFl_field_08());
			
			//-- fl_field_09
			stmt.setString(19, entidade.getFl_field_09());
			
			//-- fl_field_10
			stmt.setString(20, entidade.getFl_field_10());
			
			// Valores de saída
			//-- pMensagem
			stmt.registerOutParameter(1, Types.VARCHAR);			
			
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
