/*
 * Describes the LY_HIST_ATIV_DOCENTE table to the ServicoDAO framework and supplies the checks and
 * database hooks for Ly_hist_ativ_docente entities. getDefinicaoColunas lists 34 columns in the
 * same order the stored-procedure hooks bind them. validarCampos combines validarNull and
 * validarTamanhoCampos according to the operation, and validarPrimaryKey asks the repository
 * whether the record exists before a removal or an update. Every failed check throws
 * LyceumException with text resolved by getErrorMessage. The six execute methods call procedures
 * named after the table for pre and post insert, update and delete. Each returns the procedure's
 * status text, or null when existeEP returns false for that name, and the three pre hooks also
 * copy the procedure's out values back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;

/**
 * Classe de Servico para Nucleo.
 */
public abstract class ServicoHistAtivDocenteDAOBase extends ServicoDAO<Ly_hist_ativ_docente> {
    
    /**
     * Only delegates to the ServicoDAO constructor; the class is abstract, so this runs only as
     * part of a concrete subclass.
     */
    public ServicoHistAtivDocenteDAOBase() {
        super();
    }

    /**
     * The same literal name is the suffix of every procedure called below, for example
     * a_APrI_LY_HIST_ATIV_DOCENTE. Those names are separate string literals, so renaming the table
     * does not change them.
     */
    public String getTabela() {
        return "LY_HIST_ATIV_DOCENTE";
    }
    
    
    /**
     * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The order matches positions 2 to 35 in the insert and delete
     * hooks and each half of the update hooks, so adding or moving a column must be mirrored in
     * all those bindings. Wherever validarTamanhoCampos checks a column, its limit equals the
     * tamanhoColuna given here, such as 20 for TIPO_ATIV, 30 for OPERACAO and 100 for DESCRICAO.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // SEQ_HIST is the only column that validarNull may excuse: it is optional on insertion and
        // required on removal and update. Its 15-character limit is applied to the decimal text of
        // the number, so a sign counts. For example, 999999999999999 passes, -99999999999999 is
        // also 15 characters and passes, and 1000000000000000 fails.
        DataMap seq_hist = new DataMap();
        seq_hist.put("nomeColuna", "SEQ_HIST");
        seq_hist.put("tipoColuna", "T_NUMERO_GRANDE");
        seq_hist.put("tamanhoColuna", 15);
        listaColunas.add(seq_hist);

        // TIPO_ATIV is one of the two columns, with DATA, that validarNull requires for every
        // operation. Like every T_CODIGO column in this list, it is capped at 20 characters,
        // measured with String.length.
        DataMap tipo_ativ = new DataMap();
        tipo_ativ.put("nomeColuna", "TIPO_ATIV");
        tipo_ativ.put("tipoColuna", "T_CODIGO");
        tipo_ativ.put("tamanhoColuna", 20);
        listaColunas.add(tipo_ativ);

        // DATA has a size here but no entry in validarTamanhoCampos, so only its presence is
        // checked. Every hook binds it as a java.sql.Timestamp, so its time of day reaches the
        // procedure as well.
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        data.put("tamanhoColuna", 23);
        listaColunas.add(data);

        // ANO is checked by the length of its decimal text: 9999 passes and 10000 fails. The pre
        // hooks read it back with getShort.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // PERIODO allows two characters of text, so 99 passes, 100 fails and -1 passes. The pre
        // hooks read it back with getByte.
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        // TURNO, UNIDADE_FIS, DISCIPLINA, TURMA, UNIDADE_ENS, CURSO, TIPO_AULA, MOTIVO_SUBST and
        // USUARIO share this T_CODIGO type and the same 20-character limit.
        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap unidade_fis = new DataMap();
        unidade_fis.put("nomeColuna", "UNIDADE_FIS");
        unidade_fis.put("tipoColuna", "T_CODIGO");
        unidade_fis.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fis);

        // DIA_SEMANA is declared with the plain type numeric rather than a named domain type, and
        // it is sized 1. Validation measures the value's text, so 0 to 9 pass, while 10, or any
        // negative value such as -1, fails on length.
        DataMap dia_semana = new DataMap();
        dia_semana.put("nomeColuna", "DIA_SEMANA");
        dia_semana.put("tipoColuna", "numeric");
        dia_semana.put("tamanhoColuna", 1);
        listaColunas.add(dia_semana);

        // AULA allows three characters of text: 999 passes and 1000 fails. The pre hooks read it
        // back with getShort.
        DataMap aula = new DataMap();
        aula.put("nomeColuna", "AULA");
        aula.put("tipoColuna", "T_NUMERO_PEQUENO");
        aula.put("tamanhoColuna", 3);
        listaColunas.add(aula);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", 20);
        listaColunas.add(unidade_ens);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        // NUM_FUNC and NUM_FUNC_SUBST share the T_NUMFUNC type and a 15-character limit. Both are
        // bound to the procedures as BigDecimal, and both stay null on read-back when the
        // procedure returns SQL NULL.
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        // CODATIV_DOCEN, like AULA, is a T_NUMERO_PEQUENO column with three characters of text,
        // and the pre hooks read it back with getShort.
        DataMap codativ_docen = new DataMap();
        codativ_docen.put("nomeColuna", "CODATIV_DOCEN");
        codativ_docen.put("tipoColuna", "T_NUMERO_PEQUENO");
        codativ_docen.put("tamanhoColuna", 3);
        listaColunas.add(codativ_docen);

        // HORA_INICIO and HORA_FIM are typed T_HORA but are bound and read back as full
        // timestamps. No validator in this class looks at them.
        DataMap hora_inicio = new DataMap();
        hora_inicio.put("nomeColuna", "HORA_INICIO");
        hora_inicio.put("tipoColuna", "T_HORA");
        hora_inicio.put("tamanhoColuna", 23);
        listaColunas.add(hora_inicio);

        DataMap hora_fim = new DataMap();
        hora_fim.put("nomeColuna", "HORA_FIM");
        hora_fim.put("tipoColuna", "T_HORA");
        hora_fim.put("tamanhoColuna", 23);
        listaColunas.add(hora_fim);

        // QTDE is the one column declared decimal. Its size of 10 is the total digit precision
        // that validarTamanhoCampos enforces after rounding to two decimal places, not a character
        // count.
        DataMap qtde = new DataMap();
        qtde.put("nomeColuna", "QTDE");
        qtde.put("tipoColuna", "decimal");
        qtde.put("tamanhoColuna", 10);
        listaColunas.add(qtde);

        DataMap tipo_aula = new DataMap();
        tipo_aula.put("nomeColuna", "TIPO_AULA");
        tipo_aula.put("tipoColuna", "T_CODIGO");
        tipo_aula.put("tamanhoColuna", 20);
        listaColunas.add(tipo_aula);

        // DESCRICAO and OCORRENCIA are T_ALFALARGE columns of 100 characters. MOTIVO has the same
        // limit but is declared as a varchar.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        // CANCELADA, EVENTO_CUMP, FECHADA and ENVIO_FOLHA are one-character T_SIMNAO columns.
        // Validation rejects longer strings but accepts any single character or an empty string,
        // and the pre hooks register these columns as CHAR out parameters.
        DataMap cancelada = new DataMap();
        cancelada.put("nomeColuna", "CANCELADA");
        cancelada.put("tipoColuna", "T_SIMNAO");
        cancelada.put("tamanhoColuna", 1);
        listaColunas.add(cancelada);

        DataMap evento_cump = new DataMap();
        evento_cump.put("nomeColuna", "EVENTO_CUMP");
        evento_cump.put("tipoColuna", "T_SIMNAO");
        evento_cump.put("tamanhoColuna", 1);
        listaColunas.add(evento_cump);

        DataMap num_func_subst = new DataMap();
        num_func_subst.put("nomeColuna", "NUM_FUNC_SUBST");
        num_func_subst.put("tipoColuna", "T_NUMFUNC");
        num_func_subst.put("tamanhoColuna", 15);
        listaColunas.add(num_func_subst);

        DataMap motivo_subst = new DataMap();
        motivo_subst.put("nomeColuna", "MOTIVO_SUBST");
        motivo_subst.put("tipoColuna", "T_CODIGO");
        motivo_subst.put("tamanhoColuna", 20);
        listaColunas.add(motivo_subst);

        DataMap ocorrencia = new DataMap();
        ocorrencia.put("nomeColuna", "OCORRENCIA");
        ocorrencia.put("tipoColuna", "T_ALFALARGE");
        ocorrencia.put("tamanhoColuna", 100);
        listaColunas.add(ocorrencia);

        // OPERACAO is a varchar and the only column sized 30.
        DataMap operacao = new DataMap();
        operacao.put("nomeColuna", "OPERACAO");
        operacao.put("tipoColuna", "varchar");
        operacao.put("tamanhoColuna", 30);
        listaColunas.add(operacao);

        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "T_CODIGO");
        usuario.put("tamanhoColuna", 20);
        listaColunas.add(usuario);

        // STAMP_ATUALIZACAO and DT_FOLHA are declared datetime rather than T_DATA. Like the other
        // date and time columns, they have no length check.
        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);

        DataMap fechada = new DataMap();
        fechada.put("nomeColuna", "FECHADA");
        fechada.put("tipoColuna", "T_SIMNAO");
        fechada.put("tamanhoColuna", 1);
        listaColunas.add(fechada);

        DataMap dt_fechamento = new DataMap();
        dt_fechamento.put("nomeColuna", "DT_FECHAMENTO");
        dt_fechamento.put("tipoColuna", "T_DATA");
        dt_fechamento.put("tamanhoColuna", 23);
        listaColunas.add(dt_fechamento);

        DataMap envio_folha = new DataMap();
        envio_folha.put("nomeColuna", "ENVIO_FOLHA");
        envio_folha.put("tipoColuna", "T_SIMNAO");
        envio_folha.put("tamanhoColuna", 1);
        listaColunas.add(envio_folha);

        DataMap dt_folha = new DataMap();
        dt_folha.put("nomeColuna", "DT_FOLHA");
        dt_folha.put("tipoColuna", "datetime");
        dt_folha.put("tamanhoColuna", 23);
        listaColunas.add(dt_folha);

        DataMap motivo = new DataMap();
        motivo.put("nomeColuna", "MOTIVO");
        motivo.put("tipoColuna", "varchar");
        motivo.put("tamanhoColuna", 100);
        listaColunas.add(motivo);

        // REPOSICAO closes the list. It sits at position 35 in the insert and delete hooks and at
        // position 69 in the new-value half of the update hooks, and validation caps its text at
        // 15 characters.
        DataMap reposicao = new DataMap();
        reposicao.put("nomeColuna", "REPOSICAO");
        reposicao.put("tipoColuna", "T_NUMERO_GRANDE");
        reposicao.put("tamanhoColuna", 15);
        listaColunas.add(reposicao);
        
        // Callers receive a fresh list on every call, so changes a caller makes to it do not carry
        // over to later calls.
        return listaColunas;
    }
    
    
    /**
     * Resolves a message key in two steps. MensagemLyceum.get is asked for the key, and when its
     * answer differs from the key, that answer is returned. Otherwise a built-in Portuguese
     * sentence for that key is used. A key not listed here is returned unchanged, so an exception
     * built from it shows the raw key. A null key throws NullPointerException at the first equals
     * call.
     */
    public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.campo.seq_hist.nao.informado")) {
			// An answer equal to the key counts as no text found. When text is found,
			// MensagemLyceum.get is called a second time and that second result is the one
			// returned.
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Campo seq_hist não informado.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.seq_hist.nao.permitido")) {
			// The size keys from here on cover every column that validarTamanhoCampos checks. Each
			// pairs a key ending in nao.permitido with a fallback sentence naming the field as it
			// is spelled in the key.
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo seq_hist não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.campo.tipo_ativ.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo_ativ não informado.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.tipo_ativ.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo_ativ não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Campo data não informado.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo periodo não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turno não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_fis não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo dia_semana não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aula não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_ens não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.codativ_docen.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo codativ_docen não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.qtde.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo qtde não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.precisao.campo.qtde.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo qtde não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.tipo_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo_aula não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.cancelada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cancelada não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.evento_cump.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo evento_cump não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.num_func_subst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func_subst não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.motivo_subst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo motivo_subst não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.ocorrencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ocorrencia não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.operacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo operacao não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo usuario não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.fechada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fechada não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.envio_folha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo envio_folha não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo motivo não permitido.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.reposicao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo reposicao não permitido.";
		
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.histativdocente.nao.cadastrado")) {
			// The last two keys concern whole records rather than fields. validarPrimaryKey raises
			// the nao.cadastrado key when the record to remove or update is not found.
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "HistAtivDocente não cadastrado.";
		} else if (chave.equals("lyceum.ly_hist_ativ_docente.cadastro.histativdocente.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))	
				return MensagemLyceum.get(chave);
			else
				return "HistAtivDocente já cadastrado.";
		} else 
			return chave;
	}
 
	/**
	 * Throws on the first missing field it finds, in the order SEQ_HIST, TIPO_ATIV, DATA, so at
	 * most one message is reported per call. validaIdentity only governs SEQ_HIST: validarCampos
	 * passes false for insertion and true for removal and update.
	 */
	protected void validarNull(Ly_hist_ativ_docente entidade, boolean validaIdentity) {
        // Both conditions must hold for this line to throw, so when validaIdentity is false a
        // missing SEQ_HIST is accepted.
        if (Validacoes.ehNullOuVazio(entidade.getSeq_hist()) && validaIdentity)
             throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.campo.seq_hist.nao.informado"));
        // TIPO_ATIV is required whatever validaIdentity says, and so is DATA below.
        if (Validacoes.ehNullOuVazio(entidade.getTipo_ativ()))
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.campo.tipo_ativ.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getData()))
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.campo.data.nao.informado"));
	}

	/**
	 * Checks the columns that have a limit, in table order, and throws on the first one that
	 * exceeds it. Null values are skipped, so a missing optional field never fails here. Strings
	 * are measured with length and numbers with the length of toString, which counts a minus sign,
	 * so for numbers the limits equal digit counts only when the value is not negative.
	 */
	protected void validarTamanhoCampos(Ly_hist_ativ_docente entidade) {
        if (entidade.getSeq_hist() != null && entidade.getSeq_hist().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.seq_hist.nao.permitido"));
        if (entidade.getTipo_ativ() != null && entidade.getTipo_ativ().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.tipo_ativ.nao.permitido"));
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.ano.nao.permitido"));
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.periodo.nao.permitido"));
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.turno.nao.permitido"));
        if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
        // A DIA_SEMANA of 7 gives the text "7" and passes; 12 gives "12" and fails.
        if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.dia_semana.nao.permitido"));
        if (entidade.getAula() != null && entidade.getAula().toString().length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.aula.nao.permitido"));
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.disciplina.nao.permitido"));
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.turma.nao.permitido"));
        if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.curso.nao.permitido"));
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
        if (entidade.getCodativ_docen() != null && entidade.getCodativ_docen().toString().length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.codativ_docen.nao.permitido"));
        
		// QTDE is checked by precision, not by text length. The value is rounded to two decimal
		// places with HALF_UP, trailing zeros are stripped, and the remaining digit count may not
		// exceed 10. For example, 12345678.905 rounds to 12345678.91, which has ten digits and
		// passes, while 1234567890.1 keeps eleven digits and fails.
		BigDecimal number = entidade.getQtde();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding changes only this local variable. The entity keeps its original scale, and
			// the hooks bind the unrounded value from the entity.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if ((number != null) && (number.precision() > 10)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.qtde.nao.permitido"));
		}
            
        // The remaining string columns follow the same null-guarded length pattern, up to
        // REPOSICAO, which is checked like the other numbers.
        if (entidade.getTipo_aula() != null && entidade.getTipo_aula().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.tipo_aula.nao.permitido"));
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.descricao.nao.permitido"));
        if (entidade.getCancelada() != null && entidade.getCancelada().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.cancelada.nao.permitido"));
        if (entidade.getEvento_cump() != null && entidade.getEvento_cump().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.evento_cump.nao.permitido"));
        if (entidade.getNum_func_subst() != null && entidade.getNum_func_subst().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.num_func_subst.nao.permitido"));
        if (entidade.getMotivo_subst() != null && entidade.getMotivo_subst().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.motivo_subst.nao.permitido"));
        if (entidade.getOcorrencia() != null && entidade.getOcorrencia().length() > 100)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.ocorrencia.nao.permitido"));
        if (entidade.getOperacao() != null && entidade.getOperacao().length() > 30)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.operacao.nao.permitido"));
        if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.usuario.nao.permitido"));
        if (entidade.getFechada() != null && entidade.getFechada().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.fechada.nao.permitido"));
        if (entidade.getEnvio_folha() != null && entidade.getEnvio_folha().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.envio_folha.nao.permitido"));
        if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.motivo.nao.permitido"));
        if (entidade.getReposicao() != null && entidade.getReposicao().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.tamanho.campo.reposicao.nao.permitido"));
    }
            
	/**
	 * Valida os campos quanto a null e tamanho conforme a operacao.
	 */
	protected void validarCampos(Ly_hist_ativ_docente entidadeVelha, Ly_hist_ativ_docente entidadeNova, OperacaoDAO operacao) {
		// Each branch checks for missing fields before sizes, so a missing required field is
		// reported even when another field is too long. Insertion validates only the new entity
		// and accepts a missing SEQ_HIST. Removal validates only the old entity. An update
		// validates the new entity first and then the old one, with SEQ_HIST required in both. Any
		// other OperacaoDAO value passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Validar null's
	        validarNull(entidadeNova, false);
	        // Validar tamanho de campos
	        validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Validar null's
	        validarNull(entidadeVelha, true);
	        // Validar tamanho de campos
	        validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Validar null's
			validarNull(entidadeNova, true);
	        // Validar tamanho de campos
	        validarTamanhoCampos(entidadeNova);
			// Validar null's
			validarNull(entidadeVelha, true);
			// Validar tamanho de campos
			validarTamanhoCampos(entidadeVelha);
		}
	} 
	
	/**
	 * Uses the repository to confirm that the record exists before it is removed or changed, and
	 * throws LyceumException with the nao.cadastrado text when that check fails. Insertion falls
	 * through both branches, so this method never looks for a duplicate key.
	 */
	protected void validarPrimaryKey(Ly_hist_ativ_docente entidadeVelha, Ly_hist_ativ_docente entidadeNova, OperacaoDAO operacao) {
		// verifica se a PK existe nas instrucoes delete e update
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key. A removal
			// with no key fails in the same way as one whose key is not found.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hist_ativ_docente.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.histativdocente.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, only the new entity's key is looked up, and a null key skips the
			// lookup, so an update whose new entity has no key passes this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_ativ_docente.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_ativ_docente.cadastro.histativdocente.nao.cadastrado"));
			} 
		}
	}

	/**
	 * EXECUTE de Pre Insert
	 * @param entidade
	 */
	protected String executePrI(Ly_hist_ativ_docente entidade) {
		// Returns null before touching the connection when existeEP returns false for this name.
		// Otherwise the result is whatever the procedure leaves in position 1, which may itself be
		// null.
		if (!existeEP("a_APrI_LY_HIST_ATIV_DOCENTE"))
			return null;
		// The connection comes from the repository and is not closed here. Only the statement is
		// managed by the try-with-resources block below.
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
    		// One status parameter followed by the 34 columns in the order of getDefinicaoColunas,
    		// 35 placeholders in all; every bound position needs a placeholder here.
			// Position 1 is an in/out status parameter. It is sent as null, and its text after
			// execution becomes the method's return value.
			stmt.setString(1, null);

        	// A null field is sent as SQL NULL. Numeric fields are passed as BigDecimal, which
        	// holds any long exactly. Dates are wrapped as java.sql.Timestamp with the same
        	// millisecond value. The same rules apply to every position below.
        	stmt.setBigDecimal(2, entidade.getSeq_hist()== null ? null : new BigDecimal(entidade.getSeq_hist()));
        	stmt.setString(3, entidade.getTipo_ativ());
        	stmt.setTimestamp(4, entidade.getData() == null ? null : new java.sql.Timestamp(entidade.getData().getTime()));
        	stmt.setBigDecimal(5, entidade.getAno()== null ? null : new BigDecimal(entidade.getAno()));
        	stmt.setBigDecimal(6, entidade.getPeriodo()== null ? null : new BigDecimal(entidade.getPeriodo()));
        	stmt.setString(7, entidade.getTurno());
        	stmt.setString(8, entidade.getUnidade_fis());
        	stmt.setBigDecimal(9, entidade.getDia_semana()== null ? null : new BigDecimal(entidade.getDia_semana()));
        	stmt.setBigDecimal(10, entidade.getAula()== null ? null : new BigDecimal(entidade.getAula()));
        	stmt.setString(11, entidade.getDisciplina());
        	stmt.setString(12, entidade.getTurma());
        	stmt.setString(13, entidade.getUnidade_ens());
        	stmt.setString(14, entidade.getCurso());
        	stmt.setBigDecimal(15, entidade.getNum_func()== null ? null : new BigDecimal(entidade.getNum_func()));
        	stmt.setBigDecimal(16, entidade.getCodativ_docen()== null ? null : new BigDecimal(entidade.getCodativ_docen()));
        	stmt.setTimestamp(17, entidade.getHora_inicio() == null ? null : new java.sql.Timestamp(entidade.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidade.getHora_fim() == null ? null : new java.sql.Timestamp(entidade.getHora_fim().getTime()));
        	// QTDE is already a BigDecimal, so it is bound as it stands, with whatever scale the
        	// entity holds.
        	stmt.setBigDecimal(19, entidade.getQtde()== null ? null : entidade.getQtde());
        	stmt.setString(20, entidade.getTipo_aula());
        	stmt.setString(21, entidade.getDescricao());
        	stmt.setString(22, entidade.getCancelada());
        	stmt.setString(23, entidade.getEvento_cump());
        	stmt.setBigDecimal(24, entidade.getNum_func_subst()== null ? null : new BigDecimal(entidade.getNum_func_subst()));
        	stmt.setString(25, entidade.getMotivo_subst());
        	stmt.setString(26, entidade.getOcorrencia());
        	stmt.setString(27, entidade.getOperacao());
        	stmt.setString(28, entidade.getUsuario());
        	stmt.setTimestamp(29, entidade.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidade.getFechada());
        	stmt.setTimestamp(31, entidade.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidade.getDt_fechamento().getTime()));
        	stmt.setString(32, entidade.getEnvio_folha());
    		stmt.setTimestamp(33, entidade.getDt_folha() == null ? null : new java.sql.Timestamp(entidade.getDt_folha().getTime()));
        	stmt.setString(34, entidade.getMotivo());
        	stmt.setBigDecimal(35, entidade.getReposicao()== null ? null : new BigDecimal(entidade.getReposicao()));
			
			// JDBC reads values back only from parameters registered as out. This registration is
			// what makes the getString(1) call after execution valid, and together with the
			// setString above it makes position 1 an in/out parameter.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
			// Positions 2 to 35 are registered as well, so every column is an in/out parameter
			// whose value is copied back after execution. The SQL types follow the kind of column:
			// NUMERIC for integral numbers, DECIMAL for QTDE, CHAR for the one-character flags,
			// TIMESTAMP for dates and times, and VARCHAR for the rest.
			stmt.registerOutParameter(2, Types.NUMERIC);   // SEQ_HIST
			stmt.registerOutParameter(3, Types.VARCHAR);   // TIPO_ATIV
			stmt.registerOutParameter(4, Types.TIMESTAMP);   // DATA
			stmt.registerOutParameter(5, Types.NUMERIC);   // ANO
			stmt.registerOutParameter(6, Types.NUMERIC);   // PERIODO
			stmt.registerOutParameter(7, Types.VARCHAR);   // TURNO
			stmt.registerOutParameter(8, Types.VARCHAR);   // UNIDADE_FIS
			stmt.registerOutParameter(9, Types.NUMERIC);   // DIA_SEMANA
			stmt.registerOutParameter(10, Types.NUMERIC);   // AULA
			stmt.registerOutParameter(11, Types.VARCHAR);   // DISCIPLINA
			stmt.registerOutParameter(12, Types.VARCHAR);   // TURMA
			stmt.registerOutParameter(13, Types.VARCHAR);   // UNIDADE_ENS
			stmt.registerOutParameter(14, Types.VARCHAR);   // CURSO
			stmt.registerOutParameter(15, Types.NUMERIC);   // NUM_FUNC
			stmt.registerOutParameter(16, Types.NUMERIC);   // CODATIV_DOCEN
			stmt.registerOutParameter(17, Types.TIMESTAMP);   // HORA_INICIO
			stmt.registerOutParameter(18, Types.TIMESTAMP);   // HORA_FIM
			stmt.registerOutParameter(19, Types.DECIMAL);   // QTDE
			stmt.registerOutParameter(20, Types.VARCHAR);   // TIPO_AULA
			stmt.registerOutParameter(21, Types.VARCHAR);   // DESCRICAO
			stmt.registerOutParameter(22, Types.CHAR);   // CANCELADA
			stmt.registerOutParameter(23, Types.CHAR);   // EVENTO_CUMP
			stmt.registerOutParameter(24, Types.NUMERIC);   // NUM_FUNC_SUBST
			stmt.registerOutParameter(25, Types.VARCHAR);   // MOTIVO_SUBST
			stmt.registerOutParameter(26, Types.VARCHAR);   // OCORRENCIA
			stmt.registerOutParameter(27, Types.VARCHAR);   // OPERACAO
			stmt.registerOutParameter(28, Types.VARCHAR);   // USUARIO
			stmt.registerOutParameter(29, Types.TIMESTAMP);   // STAMP_ATUALIZACAO
			stmt.registerOutParameter(30, Types.CHAR);   // FECHADA
			stmt.registerOutParameter(31, Types.TIMESTAMP);   // DT_FECHAMENTO
			stmt.registerOutParameter(32, Types.CHAR);   // ENVIO_FOLHA
			stmt.registerOutParameter(33, Types.TIMESTAMP);   // DT_FOLHA
			stmt.registerOutParameter(34, Types.VARCHAR);   // MOTIVO
			stmt.registerOutParameter(35, Types.NUMERIC);   // REPOSICAO
			
			
			
		    // The procedure runs on the repository's connection, so it takes part in whatever
		    // transaction that connection has open.
		    stmt.execute();

			// The status is read first and becomes the return value. The column values below are
			// copied back whatever the status contains.
			erro = stmt.getString(1);
			
			// Every column is read back from its out value, so whatever the procedure leaves in a
			// parameter replaces the field, even when the procedure passed it through unchanged.
			// getLong returns 0 for a SQL NULL SEQ_HIST; the nullable numeric columns, such as
			// NUM_FUNC_SUBST or REPOSICAO, are checked with getObject first and keep null. Values
			// read with getShort and getByte must fit those Java types.
			entidade.setSeq_hist(stmt.getLong(2));  // SEQ_HIST
			entidade.setTipo_ativ(stmt.getString(3));  // TIPO_ATIV
			entidade.setData(stmt.getTimestamp(4));  // DATA
			entidade.setAno(stmt.getObject(5) == null ? null : stmt.getShort(5));  // ANO
			entidade.setPeriodo(stmt.getObject(6) == null ? null : stmt.getByte(6));  // PERIODO
			entidade.setTurno(stmt.getString(7));  // TURNO
			entidade.setUnidade_fis(stmt.getString(8));  // UNIDADE_FIS
			entidade.setDia_semana(stmt.getObject(9) == null ? null : stmt.getByte(9));  // DIA_SEMANA
			entidade.setAula(stmt.getObject(10) == null ? null : stmt.getShort(10));  // AULA
			entidade.setDisciplina(stmt.getString(11));  // DISCIPLINA
			entidade.setTurma(stmt.getString(12));  // TURMA
			entidade.setUnidade_ens(stmt.getString(13));  // UNIDADE_ENS
			entidade.setCurso(stmt.getString(14));  // CURSO
			entidade.setNum_func(stmt.getObject(15) == null ? null : stmt.getLong(15));  // NUM_FUNC
			entidade.setCodativ_docen(stmt.getObject(16) == null ? null : stmt.getShort(16));  // CODATIV_DOCEN
			entidade.setHora_inicio(stmt.getTimestamp(17));  // HORA_INICIO
			entidade.setHora_fim(stmt.getTimestamp(18));  // HORA_FIM
			// QTDE is taken as the BigDecimal the driver returns, with the scale the procedure
			// gave it. A SQL NULL here stays null.
			entidade.setQtde(stmt.getBigDecimal(19));  // QTDE
			entidade.setTipo_aula(stmt.getString(20));  // TIPO_AULA
			entidade.setDescricao(stmt.getString(21));  // DESCRICAO
			entidade.setCancelada(stmt.getString(22));  // CANCELADA
			entidade.setEvento_cump(stmt.getString(23));  // EVENTO_CUMP
			entidade.setNum_func_subst(stmt.getObject(24) == null ? null : stmt.getLong(24));  // NUM_FUNC_SUBST
			entidade.setMotivo_subst(stmt.getString(25));  // MOTIVO_SUBST
			entidade.setOcorrencia(stmt.getString(26));  // OCORRENCIA
			entidade.setOperacao(stmt.getString(27));  // OPERACAO
			entidade.setUsuario(stmt.getString(28));  // USUARIO
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));  // STAMP_ATUALIZACAO
			entidade.setFechada(stmt.getString(30));  // FECHADA
			entidade.setDt_fechamento(stmt.getTimestamp(31));  // DT_FECHAMENTO
			entidade.setEnvio_folha(stmt.getString(32));  // ENVIO_FOLHA
			entidade.setDt_folha(stmt.getTimestamp(33));  // DT_FOLHA
			entidade.setMotivo(stmt.getString(34));  // MOTIVO
			entidade.setReposicao(stmt.getObject(35) == null ? null : stmt.getLong(35));  // REPOSICAO
			
			
    	} catch (SQLException e) {
		    // Both branches throw TechneApplicationException with only the driver's message. An
		    // error code above 50000 and any other SQL failure therefore reach the caller in the
		    // same way, and only the message text is passed on.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		// Reached only after a successful execution, so the value returned is the status text read
		// from position 1.
		return erro;
	}
	
	/**
	 * EXECUTE de Post Insert
	 * @param entidade
	 */
	protected String executePoI(Ly_hist_ativ_docente entidade) {
		// Returns null, without using the connection, when existeEP returns false for this name.
		// Otherwise the procedure is called with the same 35 positions as the pre-insert hook.
		if (!existeEP("a_APoI_LY_HIST_ATIV_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 is sent as null, and its text after execution becomes the return value,
			// as in the pre-insert hook.
			stmt.setString(1, null);

        	// Positions 2 to 35 carry the entity's columns in getDefinicaoColunas order, using the
        	// same conversions as the pre-insert hook: BigDecimal for numbers, Timestamp for dates
        	// and times, and SQL NULL for null fields.
        	stmt.setBigDecimal(2, entidade.getSeq_hist()== null ? null : new BigDecimal(entidade.getSeq_hist()));
        	stmt.setString(3, entidade.getTipo_ativ());
        	stmt.setTimestamp(4, entidade.getData() == null ? null : new java.sql.Timestamp(entidade.getData().getTime()));
        	stmt.setBigDecimal(5, entidade.getAno()== null ? null : new BigDecimal(entidade.getAno()));
        	stmt.setBigDecimal(6, entidade.getPeriodo()== null ? null : new BigDecimal(entidade.getPeriodo()));
        	stmt.setString(7, entidade.getTurno());
        	stmt.setString(8, entidade.getUnidade_fis());
        	stmt.setBigDecimal(9, entidade.getDia_semana()== null ? null : new BigDecimal(entidade.getDia_semana()));
        	stmt.setBigDecimal(10, entidade.getAula()== null ? null : new BigDecimal(entidade.getAula()));
        	stmt.setString(11, entidade.getDisciplina());
        	stmt.setString(12, entidade.getTurma());
        	stmt.setString(13, entidade.getUnidade_ens());
        	stmt.setString(14, entidade.getCurso());
        	stmt.setBigDecimal(15, entidade.getNum_func()== null ? null : new BigDecimal(entidade.getNum_func()));
        	stmt.setBigDecimal(16, entidade.getCodativ_docen()== null ? null : new BigDecimal(entidade.getCodativ_docen()));
        	stmt.setTimestamp(17, entidade.getHora_inicio() == null ? null : new java.sql.Timestamp(entidade.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidade.getHora_fim() == null ? null : new java.sql.Timestamp(entidade.getHora_fim().getTime()));
        	stmt.setBigDecimal(19, entidade.getQtde()== null ? null : entidade.getQtde());
        	stmt.setString(20, entidade.getTipo_aula());
        	stmt.setString(21, entidade.getDescricao());
        	stmt.setString(22, entidade.getCancelada());
        	stmt.setString(23, entidade.getEvento_cump());
        	stmt.setBigDecimal(24, entidade.getNum_func_subst()== null ? null : new BigDecimal(entidade.getNum_func_subst()));
        	stmt.setString(25, entidade.getMotivo_subst());
        	stmt.setString(26, entidade.getOcorrencia());
        	stmt.setString(27, entidade.getOperacao());
        	stmt.setString(28, entidade.getUsuario());
        	stmt.setTimestamp(29, entidade.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidade.getFechada());
        	stmt.setTimestamp(31, entidade.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidade.getDt_fechamento().getTime()));
        	stmt.setString(32, entidade.getEnvio_folha());
    		stmt.setTimestamp(33, entidade.getDt_folha() == null ? null : new java.sql.Timestamp(entidade.getDt_folha().getTime()));
        	stmt.setString(34, entidade.getMotivo());
        	stmt.setBigDecimal(35, entidade.getReposicao()== null ? null : new BigDecimal(entidade.getReposicao()));
			
			// Only position 1 is registered as out. Positions 2 to 35 are input only, so whatever
			// the procedure does with them, the entity is left unchanged by this hook.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
		    stmt.execute();

			// The status may be null when the procedure sets nothing, and it is returned as it is.
			erro = stmt.getString(1);
			
    	} catch (SQLException e) {
		    // Same translation as the other hooks: whatever the error code, a SQLException becomes
		    // a TechneApplicationException carrying only its message.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		return erro;
	}
	
	/**
	 * EXECUTE de Pre Update
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	protected String executePrU(Ly_hist_ativ_docente entidadeNova, Ly_hist_ativ_docente entidadeVelha) {
		// The signature takes the new entity first, but the call binds entidadeVelha at positions
		// 2 to 35 and entidadeNova at positions 36 to 69, each in getDefinicaoColunas order.
		// Returns null without touching the connection when existeEP returns false for this name.
		if (!existeEP("a_APrU_LY_HIST_ATIV_DOCENTE"))
			return null;
		// As in the other hooks, the repository's connection stays open after the call; only the
		// statement is closed.
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
    		// The placeholder count must equal the positions bound below: one status parameter
    		// plus 34 old and 34 new column values, 69 in all.
			// Status parameter, sent as null and read back as the return value, as in the other
			// hooks.
			stmt.setString(1, null);

        	// The old values use the same conversions as the single-entity hooks. Nothing below
        	// registers positions 2 to 35 as out, so they are input only.
        	stmt.setBigDecimal(2, entidadeVelha.getSeq_hist()== null ? null : new BigDecimal(entidadeVelha.getSeq_hist()));
        	stmt.setString(3, entidadeVelha.getTipo_ativ());
        	stmt.setTimestamp(4, entidadeVelha.getData() == null ? null : new java.sql.Timestamp(entidadeVelha.getData().getTime()));
        	stmt.setBigDecimal(5, entidadeVelha.getAno()== null ? null : new BigDecimal(entidadeVelha.getAno()));
        	stmt.setBigDecimal(6, entidadeVelha.getPeriodo()== null ? null : new BigDecimal(entidadeVelha.getPeriodo()));
        	stmt.setString(7, entidadeVelha.getTurno());
        	stmt.setString(8, entidadeVelha.getUnidade_fis());
        	stmt.setBigDecimal(9, entidadeVelha.getDia_semana()== null ? null : new BigDecimal(entidadeVelha.getDia_semana()));
        	stmt.setBigDecimal(10, entidadeVelha.getAula()== null ? null : new BigDecimal(entidadeVelha.getAula()));
        	stmt.setString(11, entidadeVelha.getDisciplina());
        	stmt.setString(12, entidadeVelha.getTurma());
        	stmt.setString(13, entidadeVelha.getUnidade_ens());
        	stmt.setString(14, entidadeVelha.getCurso());
        	stmt.setBigDecimal(15, entidadeVelha.getNum_func()== null ? null : new BigDecimal(entidadeVelha.getNum_func()));
        	stmt.setBigDecimal(16, entidadeVelha.getCodativ_docen()== null ? null : new BigDecimal(entidadeVelha.getCodativ_docen()));
        	stmt.setTimestamp(17, entidadeVelha.getHora_inicio() == null ? null : new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidadeVelha.getHora_fim() == null ? null : new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()));
        	stmt.setBigDecimal(19, entidadeVelha.getQtde()== null ? null : entidadeVelha.getQtde());
        	stmt.setString(20, entidadeVelha.getTipo_aula());
        	stmt.setString(21, entidadeVelha.getDescricao());
        	stmt.setString(22, entidadeVelha.getCancelada());
        	stmt.setString(23, entidadeVelha.getEvento_cump());
        	stmt.setBigDecimal(24, entidadeVelha.getNum_func_subst()== null ? null : new BigDecimal(entidadeVelha.getNum_func_subst()));
        	stmt.setString(25, entidadeVelha.getMotivo_subst());
        	stmt.setString(26, entidadeVelha.getOcorrencia());
        	stmt.setString(27, entidadeVelha.getOperacao());
        	stmt.setString(28, entidadeVelha.getUsuario());
        	stmt.setTimestamp(29, entidadeVelha.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidadeVelha.getFechada());
        	stmt.setTimestamp(31, entidadeVelha.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidadeVelha.getDt_fechamento().getTime()));
        	stmt.setString(32, entidadeVelha.getEnvio_folha());
    		stmt.setTimestamp(33, entidadeVelha.getDt_folha() == null ? null : new java.sql.Timestamp(entidadeVelha.getDt_folha().getTime()));
        	stmt.setString(34, entidadeVelha.getMotivo());
        	stmt.setBigDecimal(35, entidadeVelha.getReposicao()== null ? null : new BigDecimal(entidadeVelha.getReposicao()));
        	// Position n + 34 holds the new value of the column whose old value is at n. For
        	// example, SEQ_HIST sits at 2 and 36, QTDE at 19 and 53, and REPOSICAO at 35 and 69.
        	stmt.setBigDecimal(36, entidadeNova.getSeq_hist()== null ? null : new BigDecimal(entidadeNova.getSeq_hist()));
        	stmt.setString(37, entidadeNova.getTipo_ativ());
        	stmt.setTimestamp(38, entidadeNova.getData() == null ? null : new java.sql.Timestamp(entidadeNova.getData().getTime()));
        	stmt.setBigDecimal(39, entidadeNova.getAno()== null ? null : new BigDecimal(entidadeNova.getAno()));
        	stmt.setBigDecimal(40, entidadeNova.getPeriodo()== null ? null : new BigDecimal(entidadeNova.getPeriodo()));
        	stmt.setString(41, entidadeNova.getTurno());
        	stmt.setString(42, entidadeNova.getUnidade_fis());
        	stmt.setBigDecimal(43, entidadeNova.getDia_semana()== null ? null : new BigDecimal(entidadeNova.getDia_semana()));
        	stmt.setBigDecimal(44, entidadeNova.getAula()== null ? null : new BigDecimal(entidadeNova.getAula()));
        	stmt.setString(45, entidadeNova.getDisciplina());
        	stmt.setString(46, entidadeNova.getTurma());
        	stmt.setString(47, entidadeNova.getUnidade_ens());
        	stmt.setString(48, entidadeNova.getCurso());
        	stmt.setBigDecimal(49, entidadeNova.getNum_func()== null ? null : new BigDecimal(entidadeNova.getNum_func()));
        	stmt.setBigDecimal(50, entidadeNova.getCodativ_docen()== null ? null : new BigDecimal(entidadeNova.getCodativ_docen()));
        	stmt.setTimestamp(51, entidadeNova.getHora_inicio() == null ? null : new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()));
        	stmt.setTimestamp(52, entidadeNova.getHora_fim() == null ? null : new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()));
        	stmt.setBigDecimal(53, entidadeNova.getQtde()== null ? null : entidadeNova.getQtde());
        	stmt.setString(54, entidadeNova.getTipo_aula());
        	stmt.setString(55, entidadeNova.getDescricao());
        	stmt.setString(56, entidadeNova.getCancelada());
        	stmt.setString(57, entidadeNova.getEvento_cump());
        	stmt.setBigDecimal(58, entidadeNova.getNum_func_subst()== null ? null : new BigDecimal(entidadeNova.getNum_func_subst()));
        	stmt.setString(59, entidadeNova.getMotivo_subst());
        	stmt.setString(60, entidadeNova.getOcorrencia());
        	stmt.setString(61, entidadeNova.getOperacao());
        	stmt.setString(62, entidadeNova.getUsuario());
        	stmt.setTimestamp(63, entidadeNova.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()));
        	stmt.setString(64, entidadeNova.getFechada());
        	stmt.setTimestamp(65, entidadeNova.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidadeNova.getDt_fechamento().getTime()));
        	stmt.setString(66, entidadeNova.getEnvio_folha());
    		stmt.setTimestamp(67, entidadeNova.getDt_folha() == null ? null : new java.sql.Timestamp(entidadeNova.getDt_folha().getTime()));
        	stmt.setString(68, entidadeNova.getMotivo());
        	stmt.setBigDecimal(69, entidadeNova.getReposicao()== null ? null : new BigDecimal(entidadeNova.getReposicao()));
			
			// Makes the status an in/out parameter, as in the pre-insert hook, so that
			// getString(1) can be read after execution.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
			// Only the new-value positions are registered, with the same SQL types that the
			// pre-insert hook gives positions 2 to 35.
			stmt.registerOutParameter(36, Types.NUMERIC);   // SEQ_HIST
			stmt.registerOutParameter(37, Types.VARCHAR);   // TIPO_ATIV
			stmt.registerOutParameter(38, Types.TIMESTAMP);   // DATA
			stmt.registerOutParameter(39, Types.NUMERIC);   // ANO
			stmt.registerOutParameter(40, Types.NUMERIC);   // PERIODO
			stmt.registerOutParameter(41, Types.VARCHAR);   // TURNO
			stmt.registerOutParameter(42, Types.VARCHAR);   // UNIDADE_FIS
			stmt.registerOutParameter(43, Types.NUMERIC);   // DIA_SEMANA
			stmt.registerOutParameter(44, Types.NUMERIC);   // AULA
			stmt.registerOutParameter(45, Types.VARCHAR);   // DISCIPLINA
			stmt.registerOutParameter(46, Types.VARCHAR);   // TURMA
			stmt.registerOutParameter(47, Types.VARCHAR);   // UNIDADE_ENS
			stmt.registerOutParameter(48, Types.VARCHAR);   // CURSO
			stmt.registerOutParameter(49, Types.NUMERIC);   // NUM_FUNC
			stmt.registerOutParameter(50, Types.NUMERIC);   // CODATIV_DOCEN
			stmt.registerOutParameter(51, Types.TIMESTAMP);   // HORA_INICIO
			stmt.registerOutParameter(52, Types.TIMESTAMP);   // HORA_FIM
			stmt.registerOutParameter(53, Types.DECIMAL);   // QTDE
			stmt.registerOutParameter(54, Types.VARCHAR);   // TIPO_AULA
			stmt.registerOutParameter(55, Types.VARCHAR);   // DESCRICAO
			stmt.registerOutParameter(56, Types.CHAR);   // CANCELADA
			stmt.registerOutParameter(57, Types.CHAR);   // EVENTO_CUMP
			stmt.registerOutParameter(58, Types.NUMERIC);   // NUM_FUNC_SUBST
			stmt.registerOutParameter(59, Types.VARCHAR);   // MOTIVO_SUBST
			stmt.registerOutParameter(60, Types.VARCHAR);   // OCORRENCIA
			stmt.registerOutParameter(61, Types.VARCHAR);   // OPERACAO
			stmt.registerOutParameter(62, Types.VARCHAR);   // USUARIO
			stmt.registerOutParameter(63, Types.TIMESTAMP);   // STAMP_ATUALIZACAO
			stmt.registerOutParameter(64, Types.CHAR);   // FECHADA
			stmt.registerOutParameter(65, Types.TIMESTAMP);   // DT_FECHAMENTO
			stmt.registerOutParameter(66, Types.CHAR);   // ENVIO_FOLHA
			stmt.registerOutParameter(67, Types.TIMESTAMP);   // DT_FOLHA
			stmt.registerOutParameter(68, Types.VARCHAR);   // MOTIVO
			stmt.registerOutParameter(69, Types.NUMERIC);   // REPOSICAO
			
			
			
		    // The procedure sees both versions of the row in a single call, on the repository's
		    // connection and inside whatever transaction that connection has open.
		    stmt.execute();

			// The status is read before the new values are copied back, and it becomes the return
			// value.
			erro = stmt.getString(1);
			
			// Only entidadeNova receives out values; entidadeVelha keeps what it had before the
			// call. As in the pre-insert hook, a nullable numeric column the procedure returns as
			// SQL NULL stays null.
			entidadeNova.setSeq_hist(stmt.getLong(36));  // SEQ_HIST
			entidadeNova.setTipo_ativ(stmt.getString(37));  // TIPO_ATIV
			entidadeNova.setData(stmt.getTimestamp(38));  // DATA
			entidadeNova.setAno(stmt.getObject(39) == null ? null : stmt.getShort(39));  // ANO
			entidadeNova.setPeriodo(stmt.getObject(40) == null ? null : stmt.getByte(40));  // PERIODO
			entidadeNova.setTurno(stmt.getString(41));  // TURNO
			entidadeNova.setUnidade_fis(stmt.getString(42));  // UNIDADE_FIS
			entidadeNova.setDia_semana(stmt.getObject(43) == null ? null : stmt.getByte(43));  // DIA_SEMANA
			entidadeNova.setAula(stmt.getObject(44) == null ? null : stmt.getShort(44));  // AULA
			entidadeNova.setDisciplina(stmt.getString(45));  // DISCIPLINA
			entidadeNova.setTurma(stmt.getString(46));  // TURMA
			entidadeNova.setUnidade_ens(stmt.getString(47));  // UNIDADE_ENS
			entidadeNova.setCurso(stmt.getString(48));  // CURSO
			entidadeNova.setNum_func(stmt.getObject(49) == null ? null : stmt.getLong(49));  // NUM_FUNC
			entidadeNova.setCodativ_docen(stmt.getObject(50) == null ? null : stmt.getShort(50));  // CODATIV_DOCEN
			entidadeNova.setHora_inicio(stmt.getTimestamp(51));  // HORA_INICIO
			entidadeNova.setHora_fim(stmt.getTimestamp(52));  // HORA_FIM
			// QTDE in the new entity is replaced by the BigDecimal the procedure returns, with the
			// scale the procedure gave it.
			entidadeNova.setQtde(stmt.getBigDecimal(53));  // QTDE
			entidadeNova.setTipo_aula(stmt.getString(54));  // TIPO_AULA
			entidadeNova.setDescricao(stmt.getString(55));  // DESCRICAO
			entidadeNova.setCancelada(stmt.getString(56));  // CANCELADA
			entidadeNova.setEvento_cump(stmt.getString(57));  // EVENTO_CUMP
			entidadeNova.setNum_func_subst(stmt.getObject(58) == null ? null : stmt.getLong(58));  // NUM_FUNC_SUBST
			entidadeNova.setMotivo_subst(stmt.getString(59));  // MOTIVO_SUBST
			entidadeNova.setOcorrencia(stmt.getString(60));  // OCORRENCIA
			entidadeNova.setOperacao(stmt.getString(61));  // OPERACAO
			entidadeNova.setUsuario(stmt.getString(62));  // USUARIO
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(63));  // STAMP_ATUALIZACAO
			entidadeNova.setFechada(stmt.getString(64));  // FECHADA
			entidadeNova.setDt_fechamento(stmt.getTimestamp(65));  // DT_FECHAMENTO
			entidadeNova.setEnvio_folha(stmt.getString(66));  // ENVIO_FOLHA
			entidadeNova.setDt_folha(stmt.getTimestamp(67));  // DT_FOLHA
			entidadeNova.setMotivo(stmt.getString(68));  // MOTIVO
			entidadeNova.setReposicao(stmt.getObject(69) == null ? null : stmt.getLong(69));  // REPOSICAO
			
			
    	} catch (SQLException e) {
		    // Whatever the error code, the failure surfaces as a TechneApplicationException that
		    // carries only the driver's message.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		// Returns the status from position 1, which may be null if the procedure left it unset.
		return erro;
	}
	
	/**
	 * EXECUTE de Post Update
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	protected String executePoU(Ly_hist_ativ_docente entidadeNova, Ly_hist_ativ_docente entidadeVelha) {
		// Binds the same 69 positions as the pre-update hook, with the old entity first and the
		// new one from position 36. Returns null without touching the connection when existeEP
		// returns false for this name.
		if (!existeEP("a_APoU_LY_HIST_ATIV_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The status goes out as null and its returned text is the method's result.
			stmt.setString(1, null);

        	// Old values fill positions 2 to 35 with the usual conversions: BigDecimal for
        	// numbers, Timestamp for dates and times, and SQL NULL for null fields.
        	stmt.setBigDecimal(2, entidadeVelha.getSeq_hist()== null ? null : new BigDecimal(entidadeVelha.getSeq_hist()));
        	stmt.setString(3, entidadeVelha.getTipo_ativ());
        	stmt.setTimestamp(4, entidadeVelha.getData() == null ? null : new java.sql.Timestamp(entidadeVelha.getData().getTime()));
        	stmt.setBigDecimal(5, entidadeVelha.getAno()== null ? null : new BigDecimal(entidadeVelha.getAno()));
        	stmt.setBigDecimal(6, entidadeVelha.getPeriodo()== null ? null : new BigDecimal(entidadeVelha.getPeriodo()));
        	stmt.setString(7, entidadeVelha.getTurno());
        	stmt.setString(8, entidadeVelha.getUnidade_fis());
        	stmt.setBigDecimal(9, entidadeVelha.getDia_semana()== null ? null : new BigDecimal(entidadeVelha.getDia_semana()));
        	stmt.setBigDecimal(10, entidadeVelha.getAula()== null ? null : new BigDecimal(entidadeVelha.getAula()));
        	stmt.setString(11, entidadeVelha.getDisciplina());
        	stmt.setString(12, entidadeVelha.getTurma());
        	stmt.setString(13, entidadeVelha.getUnidade_ens());
        	stmt.setString(14, entidadeVelha.getCurso());
        	stmt.setBigDecimal(15, entidadeVelha.getNum_func()== null ? null : new BigDecimal(entidadeVelha.getNum_func()));
        	stmt.setBigDecimal(16, entidadeVelha.getCodativ_docen()== null ? null : new BigDecimal(entidadeVelha.getCodativ_docen()));
        	stmt.setTimestamp(17, entidadeVelha.getHora_inicio() == null ? null : new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidadeVelha.getHora_fim() == null ? null : new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()));
        	stmt.setBigDecimal(19, entidadeVelha.getQtde()== null ? null : entidadeVelha.getQtde());
        	stmt.setString(20, entidadeVelha.getTipo_aula());
        	stmt.setString(21, entidadeVelha.getDescricao());
        	stmt.setString(22, entidadeVelha.getCancelada());
        	stmt.setString(23, entidadeVelha.getEvento_cump());
        	stmt.setBigDecimal(24, entidadeVelha.getNum_func_subst()== null ? null : new BigDecimal(entidadeVelha.getNum_func_subst()));
        	stmt.setString(25, entidadeVelha.getMotivo_subst());
        	stmt.setString(26, entidadeVelha.getOcorrencia());
        	stmt.setString(27, entidadeVelha.getOperacao());
        	stmt.setString(28, entidadeVelha.getUsuario());
        	stmt.setTimestamp(29, entidadeVelha.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidadeVelha.getFechada());
        	stmt.setTimestamp(31, entidadeVelha.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidadeVelha.getDt_fechamento().getTime()));
        	stmt.setString(32, entidadeVelha.getEnvio_folha());
    		stmt.setTimestamp(33, entidadeVelha.getDt_folha() == null ? null : new java.sql.Timestamp(entidadeVelha.getDt_folha().getTime()));
        	stmt.setString(34, entidadeVelha.getMotivo());
        	stmt.setBigDecimal(35, entidadeVelha.getReposicao()== null ? null : new BigDecimal(entidadeVelha.getReposicao()));
        	// New values fill positions 36 to 69 in the same column order, so each column's new
        	// value sits 34 positions after its old one.
        	stmt.setBigDecimal(36, entidadeNova.getSeq_hist()== null ? null : new BigDecimal(entidadeNova.getSeq_hist()));
        	stmt.setString(37, entidadeNova.getTipo_ativ());
        	stmt.setTimestamp(38, entidadeNova.getData() == null ? null : new java.sql.Timestamp(entidadeNova.getData().getTime()));
        	stmt.setBigDecimal(39, entidadeNova.getAno()== null ? null : new BigDecimal(entidadeNova.getAno()));
        	stmt.setBigDecimal(40, entidadeNova.getPeriodo()== null ? null : new BigDecimal(entidadeNova.getPeriodo()));
        	stmt.setString(41, entidadeNova.getTurno());
        	stmt.setString(42, entidadeNova.getUnidade_fis());
        	stmt.setBigDecimal(43, entidadeNova.getDia_semana()== null ? null : new BigDecimal(entidadeNova.getDia_semana()));
        	stmt.setBigDecimal(44, entidadeNova.getAula()== null ? null : new BigDecimal(entidadeNova.getAula()));
        	stmt.setString(45, entidadeNova.getDisciplina());
        	stmt.setString(46, entidadeNova.getTurma());
        	stmt.setString(47, entidadeNova.getUnidade_ens());
        	stmt.setString(48, entidadeNova.getCurso());
        	stmt.setBigDecimal(49, entidadeNova.getNum_func()== null ? null : new BigDecimal(entidadeNova.getNum_func()));
        	stmt.setBigDecimal(50, entidadeNova.getCodativ_docen()== null ? null : new BigDecimal(entidadeNova.getCodativ_docen()));
        	stmt.setTimestamp(51, entidadeNova.getHora_inicio() == null ? null : new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()));
        	stmt.setTimestamp(52, entidadeNova.getHora_fim() == null ? null : new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()));
        	stmt.setBigDecimal(53, entidadeNova.getQtde()== null ? null : entidadeNova.getQtde());
        	stmt.setString(54, entidadeNova.getTipo_aula());
        	stmt.setString(55, entidadeNova.getDescricao());
        	stmt.setString(56, entidadeNova.getCancelada());
        	stmt.setString(57, entidadeNova.getEvento_cump());
        	stmt.setBigDecimal(58, entidadeNova.getNum_func_subst()== null ? null : new BigDecimal(entidadeNova.getNum_func_subst()));
        	stmt.setString(59, entidadeNova.getMotivo_subst());
        	stmt.setString(60, entidadeNova.getOcorrencia());
        	stmt.setString(61, entidadeNova.getOperacao());
        	stmt.setString(62, entidadeNova.getUsuario());
        	stmt.setTimestamp(63, entidadeNova.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()));
        	stmt.setString(64, entidadeNova.getFechada());
        	stmt.setTimestamp(65, entidadeNova.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidadeNova.getDt_fechamento().getTime()));
        	stmt.setString(66, entidadeNova.getEnvio_folha());
    		stmt.setTimestamp(67, entidadeNova.getDt_folha() == null ? null : new java.sql.Timestamp(entidadeNova.getDt_folha().getTime()));
        	stmt.setString(68, entidadeNova.getMotivo());
        	stmt.setBigDecimal(69, entidadeNova.getReposicao()== null ? null : new BigDecimal(entidadeNova.getReposicao()));
			
			// Only the status is registered as out, so neither entity is changed by this hook.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
		    stmt.execute();

			// The status text, possibly null, becomes the return value.
			erro = stmt.getString(1);
			
    	} catch (SQLException e) {
		    // Both branches produce the same TechneApplicationException, built from the message
		    // alone.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		return erro;
	}
	
	/**
	 * EXECUTE de Pre Delete
	 * @param entidade
	 */
	protected String executePrD(Ly_hist_ativ_docente entidade) {
		// Returns null without touching the connection when existeEP returns false for this name.
		// Otherwise it binds and registers exactly as the pre-insert hook does, so positions 2 to
		// 35 are in/out and the procedure's values replace the entity's fields.
		if (!existeEP("a_APrD_LY_HIST_ATIV_DOCENTE"))
			return null;
		// The connection belongs to the repository and stays open; only the statement below is
		// closed when the block ends.
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

        	// Positions 2 to 35 carry the entity in getDefinicaoColunas order, with the same
        	// conversions as the insert hooks.
        	stmt.setBigDecimal(2, entidade.getSeq_hist()== null ? null : new BigDecimal(entidade.getSeq_hist()));
        	stmt.setString(3, entidade.getTipo_ativ());
        	stmt.setTimestamp(4, entidade.getData() == null ? null : new java.sql.Timestamp(entidade.getData().getTime()));
        	stmt.setBigDecimal(5, entidade.getAno()== null ? null : new BigDecimal(entidade.getAno()));
        	stmt.setBigDecimal(6, entidade.getPeriodo()== null ? null : new BigDecimal(entidade.getPeriodo()));
        	stmt.setString(7, entidade.getTurno());
        	stmt.setString(8, entidade.getUnidade_fis());
        	stmt.setBigDecimal(9, entidade.getDia_semana()== null ? null : new BigDecimal(entidade.getDia_semana()));
        	stmt.setBigDecimal(10, entidade.getAula()== null ? null : new BigDecimal(entidade.getAula()));
        	stmt.setString(11, entidade.getDisciplina());
        	stmt.setString(12, entidade.getTurma());
        	stmt.setString(13, entidade.getUnidade_ens());
        	stmt.setString(14, entidade.getCurso());
        	stmt.setBigDecimal(15, entidade.getNum_func()== null ? null : new BigDecimal(entidade.getNum_func()));
        	stmt.setBigDecimal(16, entidade.getCodativ_docen()== null ? null : new BigDecimal(entidade.getCodativ_docen()));
        	stmt.setTimestamp(17, entidade.getHora_inicio() == null ? null : new java.sql.Timestamp(entidade.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidade.getHora_fim() == null ? null : new java.sql.Timestamp(entidade.getHora_fim().getTime()));
        	stmt.setBigDecimal(19, entidade.getQtde()== null ? null : entidade.getQtde());
        	stmt.setString(20, entidade.getTipo_aula());
        	stmt.setString(21, entidade.getDescricao());
        	stmt.setString(22, entidade.getCancelada());
        	stmt.setString(23, entidade.getEvento_cump());
        	stmt.setBigDecimal(24, entidade.getNum_func_subst()== null ? null : new BigDecimal(entidade.getNum_func_subst()));
        	stmt.setString(25, entidade.getMotivo_subst());
        	stmt.setString(26, entidade.getOcorrencia());
        	stmt.setString(27, entidade.getOperacao());
        	stmt.setString(28, entidade.getUsuario());
        	stmt.setTimestamp(29, entidade.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidade.getFechada());
        	stmt.setTimestamp(31, entidade.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidade.getDt_fechamento().getTime()));
        	stmt.setString(32, entidade.getEnvio_folha());
    		stmt.setTimestamp(33, entidade.getDt_folha() == null ? null : new java.sql.Timestamp(entidade.getDt_folha().getTime()));
        	stmt.setString(34, entidade.getMotivo());
        	stmt.setBigDecimal(35, entidade.getReposicao()== null ? null : new BigDecimal(entidade.getReposicao()));
			
			// Registering the status as out lets getString(1) read it after execution.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
			// These registrations mirror the pre-insert hook one to one, so every column can be
			// changed by the procedure and is copied back below.
			stmt.registerOutParameter(2, Types.NUMERIC);   // SEQ_HIST
			stmt.registerOutParameter(3, Types.VARCHAR);   // TIPO_ATIV
			stmt.registerOutParameter(4, Types.TIMESTAMP);   // DATA
			stmt.registerOutParameter(5, Types.NUMERIC);   // ANO
			stmt.registerOutParameter(6, Types.NUMERIC);   // PERIODO
			stmt.registerOutParameter(7, Types.VARCHAR);   // TURNO
			stmt.registerOutParameter(8, Types.VARCHAR);   // UNIDADE_FIS
			stmt.registerOutParameter(9, Types.NUMERIC);   // DIA_SEMANA
			stmt.registerOutParameter(10, Types.NUMERIC);   // AULA
			stmt.registerOutParameter(11, Types.VARCHAR);   // DISCIPLINA
			stmt.registerOutParameter(12, Types.VARCHAR);   // TURMA
			stmt.registerOutParameter(13, Types.VARCHAR);   // UNIDADE_ENS
			stmt.registerOutParameter(14, Types.VARCHAR);   // CURSO
			stmt.registerOutParameter(15, Types.NUMERIC);   // NUM_FUNC
			stmt.registerOutParameter(16, Types.NUMERIC);   // CODATIV_DOCEN
			stmt.registerOutParameter(17, Types.TIMESTAMP);   // HORA_INICIO
			stmt.registerOutParameter(18, Types.TIMESTAMP);   // HORA_FIM
			stmt.registerOutParameter(19, Types.DECIMAL);   // QTDE
			stmt.registerOutParameter(20, Types.VARCHAR);   // TIPO_AULA
			stmt.registerOutParameter(21, Types.VARCHAR);   // DESCRICAO
			stmt.registerOutParameter(22, Types.CHAR);   // CANCELADA
			stmt.registerOutParameter(23, Types.CHAR);   // EVENTO_CUMP
			stmt.registerOutParameter(24, Types.NUMERIC);   // NUM_FUNC_SUBST
			stmt.registerOutParameter(25, Types.VARCHAR);   // MOTIVO_SUBST
			stmt.registerOutParameter(26, Types.VARCHAR);   // OCORRENCIA
			stmt.registerOutParameter(27, Types.VARCHAR);   // OPERACAO
			stmt.registerOutParameter(28, Types.VARCHAR);   // USUARIO
			stmt.registerOutParameter(29, Types.TIMESTAMP);   // STAMP_ATUALIZACAO
			stmt.registerOutParameter(30, Types.CHAR);   // FECHADA
			stmt.registerOutParameter(31, Types.TIMESTAMP);   // DT_FECHAMENTO
			stmt.registerOutParameter(32, Types.CHAR);   // ENVIO_FOLHA
			stmt.registerOutParameter(33, Types.TIMESTAMP);   // DT_FOLHA
			stmt.registerOutParameter(34, Types.VARCHAR);   // MOTIVO
			stmt.registerOutParameter(35, Types.NUMERIC);   // REPOSICAO
			
			
			
		    // Runs on the repository's connection, inside whatever transaction that connection has
		    // open.
		    stmt.execute();

			// The status becomes the return value, and the column values are copied back whatever
			// it says.
			erro = stmt.getString(1);
			
			// The entity being deleted is overwritten with the procedure's out values, column by
			// column. A nullable numeric column returned as SQL NULL stays null here; SEQ_HIST
			// becomes 0.
			entidade.setSeq_hist(stmt.getLong(2));  // SEQ_HIST
			entidade.setTipo_ativ(stmt.getString(3));  // TIPO_ATIV
			entidade.setData(stmt.getTimestamp(4));  // DATA
			entidade.setAno(stmt.getObject(5) == null ? null : stmt.getShort(5));  // ANO
			entidade.setPeriodo(stmt.getObject(6) == null ? null : stmt.getByte(6));  // PERIODO
			entidade.setTurno(stmt.getString(7));  // TURNO
			entidade.setUnidade_fis(stmt.getString(8));  // UNIDADE_FIS
			entidade.setDia_semana(stmt.getObject(9) == null ? null : stmt.getByte(9));  // DIA_SEMANA
			entidade.setAula(stmt.getObject(10) == null ? null : stmt.getShort(10));  // AULA
			entidade.setDisciplina(stmt.getString(11));  // DISCIPLINA
			entidade.setTurma(stmt.getString(12));  // TURMA
			entidade.setUnidade_ens(stmt.getString(13));  // UNIDADE_ENS
			entidade.setCurso(stmt.getString(14));  // CURSO
			entidade.setNum_func(stmt.getObject(15) == null ? null : stmt.getLong(15));  // NUM_FUNC
			entidade.setCodativ_docen(stmt.getObject(16) == null ? null : stmt.getShort(16));  // CODATIV_DOCEN
			entidade.setHora_inicio(stmt.getTimestamp(17));  // HORA_INICIO
			entidade.setHora_fim(stmt.getTimestamp(18));  // HORA_FIM
			// QTDE is replaced by the BigDecimal the procedure returns, including its scale.
			entidade.setQtde(stmt.getBigDecimal(19));  // QTDE
			entidade.setTipo_aula(stmt.getString(20));  // TIPO_AULA
			entidade.setDescricao(stmt.getString(21));  // DESCRICAO
			entidade.setCancelada(stmt.getString(22));  // CANCELADA
			entidade.setEvento_cump(stmt.getString(23));  // EVENTO_CUMP
			entidade.setNum_func_subst(stmt.getObject(24) == null ? null : stmt.getLong(24));  // NUM_FUNC_SUBST
			entidade.setMotivo_subst(stmt.getString(25));  // MOTIVO_SUBST
			entidade.setOcorrencia(stmt.getString(26));  // OCORRENCIA
			entidade.setOperacao(stmt.getString(27));  // OPERACAO
			entidade.setUsuario(stmt.getString(28));  // USUARIO
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));  // STAMP_ATUALIZACAO
			entidade.setFechada(stmt.getString(30));  // FECHADA
			entidade.setDt_fechamento(stmt.getTimestamp(31));  // DT_FECHAMENTO
			entidade.setEnvio_folha(stmt.getString(32));  // ENVIO_FOLHA
			entidade.setDt_folha(stmt.getTimestamp(33));  // DT_FOLHA
			entidade.setMotivo(stmt.getString(34));  // MOTIVO
			entidade.setReposicao(stmt.getObject(35) == null ? null : stmt.getLong(35));  // REPOSICAO
			
			
    	} catch (SQLException e) {
		    // As in every hook, only the message of the SQLException reaches the caller, whatever
		    // the error code.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		// Returns the status from position 1, possibly null.
		return erro;
	}
	
	/**
	 * EXECUTE de Post Delete
	 * @param entidade
	 */
	protected String executePoD(Ly_hist_ativ_docente entidade) {
		// Returns null without touching the connection when existeEP returns false for this name.
		// Otherwise it binds the same 35 positions as the pre-delete hook, but only the status is
		// read back, so the entity is left unchanged.
		if (!existeEP("a_APoD_LY_HIST_ATIV_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_ATIV_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 is sent as null, and its text after execution is the method's result.
			stmt.setString(1, null);

        	// Positions 2 to 35 carry the entity's columns with the same conversions as the other
        	// single-entity hooks: BigDecimal for numbers, Timestamp for dates and times, and SQL
        	// NULL for null fields.
        	stmt.setBigDecimal(2, entidade.getSeq_hist()== null ? null : new BigDecimal(entidade.getSeq_hist()));
        	stmt.setString(3, entidade.getTipo_ativ());
        	stmt.setTimestamp(4, entidade.getData() == null ? null : new java.sql.Timestamp(entidade.getData().getTime()));
        	stmt.setBigDecimal(5, entidade.getAno()== null ? null : new BigDecimal(entidade.getAno()));
        	stmt.setBigDecimal(6, entidade.getPeriodo()== null ? null : new BigDecimal(entidade.getPeriodo()));
        	stmt.setString(7, entidade.getTurno());
        	stmt.setString(8, entidade.getUnidade_fis());
        	stmt.setBigDecimal(9, entidade.getDia_semana()== null ? null : new BigDecimal(entidade.getDia_semana()));
        	stmt.setBigDecimal(10, entidade.getAula()== null ? null : new BigDecimal(entidade.getAula()));
        	stmt.setString(11, entidade.getDisciplina());
        	stmt.setString(12, entidade.getTurma());
        	stmt.setString(13, entidade.getUnidade_ens());
        	stmt.setString(14, entidade.getCurso());
        	stmt.setBigDecimal(15, entidade.getNum_func()== null ? null : new BigDecimal(entidade.getNum_func()));
        	stmt.setBigDecimal(16, entidade.getCodativ_docen()== null ? null : new BigDecimal(entidade.getCodativ_docen()));
        	stmt.setTimestamp(17, entidade.getHora_inicio() == null ? null : new java.sql.Timestamp(entidade.getHora_inicio().getTime()));
        	stmt.setTimestamp(18, entidade.getHora_fim() == null ? null : new java.sql.Timestamp(entidade.getHora_fim().getTime()));
        	stmt.setBigDecimal(19, entidade.getQtde()== null ? null : entidade.getQtde());
        	stmt.setString(20, entidade.getTipo_aula());
        	stmt.setString(21, entidade.getDescricao());
        	stmt.setString(22, entidade.getCancelada());
        	stmt.setString(23, entidade.getEvento_cump());
        	stmt.setBigDecimal(24, entidade.getNum_func_subst()== null ? null : new BigDecimal(entidade.getNum_func_subst()));
        	stmt.setString(25, entidade.getMotivo_subst());
        	stmt.setString(26, entidade.getOcorrencia());
        	stmt.setString(27, entidade.getOperacao());
        	stmt.setString(28, entidade.getUsuario());
        	stmt.setTimestamp(29, entidade.getStamp_atualizacao() == null ? null : new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
        	stmt.setString(30, entidade.getFechada());
        	stmt.setTimestamp(31, entidade.getDt_fechamento() == null ? null : new java.sql.Timestamp(entidade.getDt_fechamento().getTime()));
        	stmt.setString(32, entidade.getEnvio_folha());
    		stmt.setTimestamp(33, entidade.getDt_folha() == null ? null : new java.sql.Timestamp(entidade.getDt_folha().getTime()));
        	stmt.setString(34, entidade.getMotivo());
        	stmt.setBigDecimal(35, entidade.getReposicao()== null ? null : new BigDecimal(entidade.getReposicao()));
			
			// Only position 1 is registered as out. The column positions are input only, and
			// nothing is copied back into the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
            
		    stmt.execute();

			// The status text, possibly null, is kept as the return value.
			erro = stmt.getString(1);

    	} catch (SQLException e) {
		    // Whatever the error code, the failure becomes a TechneApplicationException that
		    // carries only the driver's message.
		    if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
		    } else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		// Reached only after a successful execution, so the value returned is the procedure's
		// status text.
		return erro;
	}

}
